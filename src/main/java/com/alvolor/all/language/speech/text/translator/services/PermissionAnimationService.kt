/*
 * Shows a full-screen translucent overlay on top of other apps and animates a hand image through a
 * two-step guide for switching on a toggle, repeating until the overlay is tapped. On API 26 and
 * higher, onCreate makes the service a foreground service with a custom notification.
 * onStartCommand inflates the overlay, stores its views in fields, adds it to the window manager
 * and starts the first hand animation one second later. The service is its own AnimationListener,
 * so onAnimationEnd uses isFirstStep to start the other step's animation each time one ends.
 * onDestroy removes the overlay if it is still attached.
 */
package com.alvolor.all.language.speech.text.translator.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvolor.all.language.speech.text.translator.R
import androidx.core.app.NotificationCompat
import app.overlay.PermissionSwitchTask

class PermissionAnimationService : Service(), Animation.AnimationListener {

    /**
     * Assigned in onCreate before buildNotification runs there, because buildNotification reads it
     * to look up and create the channel.
     */
    var notificationManager: NotificationManager? = null

    var windowManager: WindowManager? = null
    var overlayView: View? = null

    /**
     * Filled with the display width and height in pixels on each start command.
     */
    val screenSize = Point()

    var noticeText: TextView? = null
    var accessibilityText: TextView? = null

    var offText: TextView? = null
    var arrowImage: ImageView? = null

    @JvmField
    var permissionSwitch: Switch? = null


    var rootLayout: ConstraintLayout? = null
    var contentLayout: ConstraintLayout? = null
    var handImage: ImageView? = null
    /**
     * True while the hand shows step 1 (moving down), false during step 2 (sliding sideways);
     * flipped in onAnimationEnd.
     */
    var isFirstStep = true

    var contentHalfHeight: Float = 0f
    var contentCenterY: Float = 0f
    /**
     * Vertical offset from the hand's top to the content's centre, measured after layout. For
     * example, content y=400 and height 300 give a centre of 550; with hand y=100 the distance is
     * 450.
     */
    var translationDistance: Float = 0f

    val channelId = "mChannelId_animation"
    override fun onBind(intent: Intent?): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * Below API 26 no foreground notification is posted. If startForeground throws, the exception
     * is printed and the service runs without foreground status.
     */
    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                startForeground(1, buildNotification())
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }


    fun buildNotification(): Notification {
        // Creates the channel only when it does not exist yet, so repeated calls reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && notificationManager?.getNotificationChannel(channelId) == null
        ) {
            val name = getString(R.string.text_name_notification)
            val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableVibration(false)
            notificationManager?.createNotificationChannel(channel)
        }


        val contentView = RemoteViews(packageName, R.layout.custom_notification_accessibility)

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this@PermissionAnimationService, channelId)
        } else {
            // Below API 26 the builder is made without a channel id, since channels do not exist
            // there.
            NotificationCompat.Builder(this@PermissionAnimationService)
        }
        builder.apply {
            setContent(contentView)
            setSmallIcon(R.drawable.translation_selected)
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            setOnlyAlertOnce(true)
            setOngoing(true)
            setAutoCancel(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }

        return builder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // windowToken is non-null only while the view is attached. This avoids removeView on an
        // unattached view, which would throw.
        overlayView?.let {
            windowManager?.run {
                if (it.windowToken != null) {
                    removeView(it)
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Removing any earlier overlay first keeps repeated start commands from stacking overlays.
        overlayView?.let { if (it.windowToken != null) windowManager?.removeView(it) }
        overlayView = LayoutInflater.from(this).inflate(R.layout.accessibility_req_acc_tip, null)
        windowManager?.defaultDisplay?.getSize(screenSize)
        noticeText = overlayView?.findViewById(R.id.tv_notice)
        overlayView?.findViewById<ImageView>(R.id.arrow)
        accessibilityText = overlayView?.findViewById(R.id.tv_acc)
        overlayView?.findViewById<ImageView>(R.id.iv_select)
        offText = overlayView?.findViewById(R.id.tvOff)
        arrowImage = overlayView?.findViewById(R.id.ivArr)
        permissionSwitch = overlayView?.findViewById(R.id.sw)
        contentLayout = overlayView?.findViewById(R.id.content)
        overlayView?.findViewById<TextView>(R.id.installed)
        overlayView?.findViewById<ConstraintLayout>(R.id.first_content)
        handImage = overlayView?.findViewById(R.id.iv_hand)
        rootLayout = overlayView?.findViewById(R.id.root_layout)
        val displayWidth: Int
        val displayHeight: Int
        // API 26 and higher require TYPE_APPLICATION_OVERLAY for windows over other apps; older
        // versions use TYPE_SYSTEM_ALERT.
        val layoutType: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        displayWidth = windowManager!!.defaultDisplay.width
        displayHeight = windowManager!!.defaultDisplay.height
        screenSize.set(displayWidth, displayHeight)
        // MATCH_PARENT in both directions covers the whole screen, and TRANSLUCENT lets the app
        // underneath show through transparent areas.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            layoutType,
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
            PixelFormat.TRANSLUCENT
        )
        params.apply {
            gravity = Gravity.TOP or Gravity.START
            x = 0

        }
        windowManager!!.addView(overlayView, params)

        // Tapping anywhere stops the service, and onDestroy then removes the overlay.
        rootLayout?.setOnClickListener { stopSelf() }
        // The one-second delay lets the overlay be laid out first, so the heights and y positions
        // read here are no longer zero.
        Handler().postDelayed(
            {

                contentHalfHeight = (contentLayout!!.height / 2).toFloat()
                contentCenterY = contentLayout!!.y + contentHalfHeight
                translationDistance = contentCenterY - handImage!!.y
                val localTranslateAnimation =
                    TranslateAnimation(0f, 0f, 0f, translationDistance).apply {
                        duration = 900
                        repeatCount = 0
                        fillAfter = true
                        setAnimationListener(this@PermissionAnimationService)
                    }
                handImage!!.startAnimation(localTranslateAnimation)
            }, 1000
        )
        // START_STICKY asks the system to restart the service after it is killed. The intent is
        // never read here, so a null intent on restart does no harm.
        return START_STICKY
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    /**
     * Each ending animation starts the other step's animation with this same listener, which forms
     * the repeating loop.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (isFirstStep) {
            noticeText!!.text = "2.Turn on the button"
            accessibilityText!!.visibility = View.GONE
            arrowImage!!.visibility = View.GONE
            offText!!.visibility = View.GONE
            permissionSwitch!!.visibility = View.VISIBLE
            isFirstStep = false

            // densityDpi / 160 is integer division, so 480 dpi gives 3 × 77 = 231, while 420 dpi
            // gives 2 × 77 = 154.
            var arrowX = (this@PermissionAnimationService.resources.displayMetrics.densityDpi / 160 * 77).toFloat()
            arrowX += handImage!!.x
            val translateAnimation =
                TranslateAnimation(0f, arrowX / 2, translationDistance, translationDistance).apply {
                    duration = 1000
                    repeatCount = 0
                    fillAfter = false
                }

            handImage!!.startAnimation(translateAnimation)
            // Runs 800 ms into the 1000 ms slide, before that animation ends.
            Handler()
                .postDelayed(
                    PermissionSwitchTask(this@PermissionAnimationService),
                    800
                )
            // Set in the same main-thread pass as startAnimation, before the next frame runs the
            // animation, so its end still reaches onAnimationEnd.
            translateAnimation.setAnimationListener(this@PermissionAnimationService)
        } else {
            noticeText?.text = "1.Find All Language Translator"
            accessibilityText?.visibility = View.VISIBLE
            arrowImage?.visibility = View.VISIBLE
            offText?.visibility = View.VISIBLE
            // Unchecking the switch means it appears off again when step 2 next shows it.
            permissionSwitch?.isChecked = false
            permissionSwitch?.visibility = View.GONE
            isFirstStep = true
            // Unlike the first drop, this one does not fill after; its end starts step 2 again.
            val translateAnimation = TranslateAnimation(0f, 0f, 0f, translationDistance).apply {
                duration = 900
                repeatCount = 0
                fillAfter = false
            }
            translateAnimation.setAnimationListener(this@PermissionAnimationService)
            handImage?.startAnimation(translateAnimation)
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
