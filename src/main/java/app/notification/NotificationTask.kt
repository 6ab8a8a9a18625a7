/*
 * Builds and posts a custom-layout notification that opens url when tapped, then loads two remote
 * images into it. The title, short text and long text fill one RemoteViews, which serves as both
 * the collapsed and expanded layout, and the title also serves as the channel id. The notification
 * is posted first without images, then each Picasso load reposts it under the same notificationId
 * once its image arrives.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.alvolor.all.language.speech.text.translator.R

import com.squareup.picasso.Picasso

class NotificationTask(private val url: String, private val context: Context, private val title: String, private val shortDesc: String, private val longDesc: String?, private val notificationId: Int, private val iconUrl: String, private val featureIconUrl: String) : Runnable {
    override fun run() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Request code 0 is shared, so an equal intent reuses the existing PendingIntent and
        // updates it.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_app)
        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_short_desc, shortDesc)
        remoteViews.setTextViewText(R.id.tv_long_desc, longDesc)
        // A null or empty long text hides its row instead of leaving a blank gap.
        if (longDesc == null || longDesc.isEmpty()) {
            remoteViews.setViewVisibility(R.id.tv_long_desc, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.tv_long_desc, View.VISIBLE)
        }
        // The title is the channel id, so each distinct title gets its own channel.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, title)
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        notificationBuilder.setSmallIcon(R.drawable.ic_logo_new)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)
        // This keeps the reposts from each image load from sounding again.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setCustomBigContentView(remoteViews)
        notificationBuilder.setCustomContentView(remoteViews)
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel = NotificationChannel(title, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Posting before the image loads lets the notification appear without waiting on the
        // network.
        notificationManager.notify(notificationId, notificationBuilder.build())
        // Each load builds its own Notification but shares the same remoteViews, so the second
        // image repost keeps the first image.
        Picasso.get().load(iconUrl).into(remoteViews, R.id.iv_icon, notificationId, notificationBuilder.build())
        Picasso.get().load(featureIconUrl).into(remoteViews, R.id.iv_feature, notificationId, notificationBuilder.build())
    }

}
