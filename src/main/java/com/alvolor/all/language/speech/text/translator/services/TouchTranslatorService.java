/*
 * Shows a floating ball over other apps and translates the on-screen text that lies under the
 * ball's centre. onStartCommand must run first: it builds the overlay windows (ball, menu,
 * highlight and result panel), the TextToSpeech engine and the gesture detector that the other
 * methods use. scanNodeTree walks an accessibility node tree and looks for a text node whose
 * screen bounds contain the ball's centre. It places the highlight window over that node and
 * passes the text to startTranslation, which runs a TranslateTask; the task's TranslateCallback
 * posts ShowResultTask or NetworkErrorTask to the main thread. Two chained timers dim the ball
 * (fadeRunnable) and then switch it to a sleep icon (sleepRunnable), and a tap in GestureListener
 * cancels both.
 */
package com.alvolor.all.language.speech.text.translator.services;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvolor.all.language.speech.text.translator.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.greenrobot.eventbus.EventBus;
import app.overlay.NetworkErrorTask;
import app.overlay.DetailOpenListener;
import app.overlay.ShowResultTask;
import app.overlay.DragTouchListener;
import app.overlay.MainOpenListener;
import app.overlay.MoreIconZoomTask;
import app.overlay.CloseResultListener;
import app.overlay.ToastTask;
import app.overlay.SpeakToggleListener;
import app.overlay.OutsideTouchListener;
import app.overlay.SettingsOpenListener;
import app.overlay.CopyTextListener;
import app.overlay.CloseMenuClickListener;
import app.overlay.DisableMagicClickListener;
import app.overlay.HideResultClickListener;
import app.overlay.OpenMagicActivityClickListener;
import app.overlay.HideSearchingViewListener;
import app.utils.PrefsHelper;
import app.utils.TranslateTask;
import app.callbacks.FlagHolder;

import app.database.dao.ActivityHelper;

/**
 * Its fields are public, and each listener or task from app.overlay receives this service as a
 * constructor argument.
 */
public class TouchTranslatorService extends Service implements TextToSpeech.OnInitListener {

    public ImageView ballIcon;
    public TextView inputTextView;
    public TextView translatedTextView;
    public TextToSpeech textToSpeech;
    /**
     * Written by the TTS progress listener from the engine's thread and by the screen-off
     * receiver; it only becomes true through onStart, once onInit has installed that listener.
     */
    public boolean isSpeaking;
    /**
     * Screen rectangle of the node most recently picked by scanNodeTree; a child whose bounds
     * contain this rectangle ends that scan call early.
     */
    public Rect highlightBounds;
    public WindowManager windowManager;
    public View menuView;
    public View searchBallView;
    public View translatedView;
    /**
     * Sized and placed from each picked node's bounds in scanNodeTree, and used for the
     * searchingView window.
     */
    public WindowManager.LayoutParams highlightParams;
    public WindowManager.LayoutParams menuParams;
    public WindowManager.LayoutParams searchBallParams;
    public WindowManager.LayoutParams translatedParams;
    /**
     * Recycled and obtained again on every start command.
     */
    public VelocityTracker velocityTracker;
    public int ballStartY;
    public int ballStartX;
    public boolean isDragging;
    /**
     * Both handlers are created with the service object, which Android builds on the main thread,
     * so the runnables they post touch views on the main looper.
     */
    public Handler fadeHandler = new Handler();
    public Handler sleepHandler = new Handler();
    public GestureDetector gestureDetector;
    public View searchingView;
    public ImageView moreIcon;

    /**
     * Set by fadeRunnable; the next single tap clears it and wakes the ball instead of opening the
     * menu.
     */
    public boolean isBallFaded;
    public TextView searchingTextView;
    public ProgressBar searchingProgress;
    public long lastTouchTime;
    public TextView targetLangView;
    public TextView sourceLangView;
    public boolean autoHideEnabled;
    public ProgressBar translateProgress;
    /**
     * Text of the last node sent for translation; the node-level check in scanNodeTree skips a
     * node whose text equals it.
     */
    public String lastText;
    public String pendingText;
    public ClipboardManager clipboardManager;
    public TranslateTask translateTask;
    public String shownTranslatedText;
    public String shownSourceText;
    public int snapX;
    /**
     * The y coordinate that snapBallToEdge and sleepRunnable give the ball window, so it must hold
     * the intended row before either of them runs.
     */
    public int ballYPosition;
    public int touchStartX;
    public int dragAnchor;
    public int touchStartY;
    public ImageView speakIcon;
    /**
     * Set in onStartCommand; until then showMessage posts nothing.
     */
    public Context appContext;

    /**
     * Throws on any bind request, so the service works only when it is started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Runs once for each service instance. The receiver registered here is unregistered in
     * onDestroy, so the two calls must stay paired.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        FirebaseRemoteConfig.getInstance().getBoolean("is_from_api");

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        screenStateReceiver = new ScreenStateReceiver();
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStateReceiver, screenFilter);

    }

    /**
     * Handles both screen actions from the filter but acts only on SCREEN_OFF; SCREEN_ON falls
     * through and does nothing.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // Screen is turned off, stop TTS if it's speaking
                if (isSpeaking) {
                    // isSpeaking can only be true after the engine's onStart has fired, so
                    // textToSpeech is non-null here. Stopping also makes the engine call onStop,
                    // which resets the speaker icon.
                    textToSpeech.stop();
                    isSpeaking = false;
                }
            }
        }
    }

    public ScreenStateReceiver screenStateReceiver;


    /**
     * The timers are cancelled before the windows are removed, so a pending sleepRunnable cannot
     * add the ball again afterwards. A window is removed only if it has a window token, meaning it
     * is still attached. An exception anywhere in the try skips the rest of that block, but the
     * TTS shutdown and super.onDestroy below still run.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(screenStateReceiver);
            fadeHandler.removeCallbacks(fadeRunnable);
            sleepHandler.removeCallbacks(sleepRunnable);
            if (searchBallView != null && searchBallView.getWindowToken() != null) {
                windowManager.removeView(searchBallView);
                // Only the ball reference is cleared; the menu, panel and highlight views keep
                // their references.
                this.searchBallView = null;
            }
            if (menuView != null && menuView.getWindowToken() != null)
                windowManager.removeView(menuView);
            if (translatedView != null && translatedView.getWindowToken() != null)
                windowManager.removeView(translatedView);
            if (searchingView != null && searchingView.getWindowToken() != null)
                windowManager.removeView(searchingView);
            // Subscribers receive false when the overlay goes away; onStartCommand posts true only
            // when it actually adds the ball.
            EventBus.getDefault().post(new FlagHolder(false));


        } catch (Exception e) {
            e.printStackTrace();
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();

    }

    /**
     * The engine calls this when the engine built in onStartCommand is ready. If status is not
     * SUCCESS, none of the rate, pitch, listener or language settings are applied, so isSpeaking
     * never becomes true and the speaker icon never changes.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setSpeechRate(0.7f); // Set the desired rate (0.5 is slower, 2.0 is faster)
            textToSpeech.setPitch(1.0f); // Set the desired pitch (0.5 is lower, 2.0 is higher)

            // The engine reports from its own thread, so the icon changes go to the main thread.
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    isSpeaking = true;
                    new Handler(Looper.getMainLooper()).post(() -> speakIcon.setImageResource(R.drawable.ic_stop_blue));
                }

                @Override
                public void onDone(String utteranceId) {
                    isSpeaking = false;
                    new Handler(Looper.getMainLooper()).post(() -> speakIcon.setImageResource(R.drawable.ic_speaker_white));
                }

                // Leaves isSpeaking and the speaker icon as they were.
                @Override
                public void onError(String utteranceId) {
                }

                @Override
                public void onStop(String s, boolean b) {
                    new Handler(Looper.getMainLooper()).post(() -> speakIcon.setImageResource(R.drawable.ic_speaker_white));
                    isSpeaking = false;
                }

            });
            // Fixes the speaking language to US English no matter which languages were picked for
            // translation.
            textToSpeech.setLanguage(Locale.US);
        }
    }


    /**
     * This runs on every start. Each call builds a new GestureDetector, TextToSpeech and
     * translation panel, replacing the fields after releasing the earlier ones. The ball, menu and
     * highlight setup happens only once, behind the searchBallView null check.
     */
    @SuppressLint("InflateParams")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new detector is built on each start and wraps a fresh GestureListener; the field
        // always holds the newest one.
        gestureDetector = new GestureDetector(getApplicationContext(), new GestureListener());
        appContext = getBaseContext();

        // The previous engine is shut down before it is replaced. The new one is bound to the
        // named engine package and reports readiness to onInit on this service.
        if (textToSpeech != null) textToSpeech.shutdown();
        textToSpeech = new TextToSpeech(this, this, "com.google.android.tts");
        // An attached panel from an earlier start is removed before its view is replaced;
        // otherwise the old window would stay on screen with no reference left to remove it. On
        // the first start translatedView is null, so the check stops before windowManager, which
        // is only assigned further down.
        if (translatedView != null && translatedView.getWindowToken() != null) windowManager.removeView(translatedView);
        translatedView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.magic_translated_view, null);
        inputTextView = translatedView.findViewById(R.id.tv_input_text);
        translatedTextView = translatedView.findViewById(R.id.tv_translated_text);
        translateProgress = translatedView.findViewById(R.id.progress_magic);
        moreIcon = translatedView.findViewById(R.id.iv_more_magic);
        targetLangView = translatedView.findViewById(R.id.tv_magic_target_lang);
        sourceLangView = translatedView.findViewById(R.id.tv_magic_src_lang);
        ConstraintLayout rootMagic = translatedView.findViewById(R.id.root_magic);
        ImageView crossMagic = translatedView.findViewById(R.id.iv_cross_magic);
        ImageView arrowSingle = translatedView.findViewById(R.id.iv_arrow_single);

        crossMagic.setImageResource(R.drawable.ic_cross_magic);
        arrowSingle.setImageResource(R.drawable.ic_arrow_single);

        crossMagic.setOnClickListener(new CloseResultListener(this));

        rootMagic.setOnClickListener(new HideResultClickListener(this));

        speakIcon = translatedView.findViewById(R.id.iv_speak_input);
        speakIcon.setImageResource(R.drawable.ic_speaker_white);
        speakIcon.setOnClickListener(new SpeakToggleListener(this));

        // Posted to the main looper, because onStartCommand runs there, and fires 600 ms later
        // with this freshly inflated panel already in the fields.
        new Handler().postDelayed(new MoreIconZoomTask(this), 600);


        moreIcon.setOnClickListener(new DetailOpenListener(this));

        ImageView copyIcon = translatedView.findViewById(R.id.iv_copy);
        copyIcon.setImageResource(R.drawable.ic_copy_magic);
        copyIcon.setOnClickListener(new CopyTextListener(this));

        // From Android O onward, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE. The same choice is repeated below for the ball, the menu and the highlight.
        int layoutParamsType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParamsType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // This constructor takes type, flags and format; width, height and position are set just
        // below.
        translatedParams = new WindowManager.LayoutParams(
                layoutParamsType
                ,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );


        translatedParams.gravity = Gravity.TOP | Gravity.LEFT;
        translatedParams.x = 0;
        // Places the panel's top edge halfway down the physical display; for example, 2400 px tall
        // gives y = 1200.
        translatedParams.y = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        translatedParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        translatedParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Same rule as for the panel: the old highlight window is removed only when a previous
        // start attached it, and only then is windowManager already set.
        if (searchingView != null && searchingView.getWindowToken() != null) windowManager.removeView(searchingView);
        searchingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_service_magic, null);
        searchingTextView = searchingView.findViewById(R.id.textView);
        FrameLayout flMagic = searchingView.findViewById(R.id.fl_magic);
        flMagic.setOnClickListener(new HideSearchingViewListener(this));

        searchingProgress = searchingView.findViewById(R.id.progress);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // The ball, menu and highlight parameters are built only on the first start; later starts
        // reuse them and only attach the ball again if it is missing.
        if (searchBallView == null) {
            searchBallView = LayoutInflater.from(this).inflate(R.layout.view_search, null);
            windowManager.getDefaultDisplay().getSize(screenSize);

            ballIcon = searchBallView.findViewById(R.id.img_search);

            int ballLayoutType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ballLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                ballLayoutType = WindowManager.LayoutParams.TYPE_PHONE;
            }
            int width = windowManager.getDefaultDisplay().getWidth();
            int height = windowManager.getDefaultDisplay().getHeight();
            // screenSize is later split at its middle by snapBallToEdge to choose the edge to snap
            // to.
            screenSize.set(width, height);

            searchBallParams = new WindowManager.LayoutParams(

                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, ballLayoutType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);


            searchBallParams.gravity = Gravity.TOP | Gravity.START;

            searchBallParams.x = 0;

            // Puts the ball's top at one sixth of the display height, using integer division: 2400
            // px gives 1200 - 800 = 400.
            searchBallParams.y = (getResources().getDisplayMetrics().heightPixels / 2) - (getResources().getDisplayMetrics().heightPixels / 3);

            menuView = LayoutInflater.from(this).inflate(R.layout.view_ball_settings, null);

            TextView homeTv = menuView.findViewById(R.id.trans_ball_home_tv);
            TextView settingTv = menuView.findViewById(R.id.trans_ball_settings_tv);
            TextView closeTv = menuView.findViewById(R.id.trans_ball_close_tv);
            TextView languageTv = menuView.findViewById(R.id.trans_ball_language_tv);
            ImageView cross = menuView.findViewById(R.id.iv_logo);

            cross.setOnClickListener(new CloseMenuClickListener(this));
            homeTv.setOnClickListener(new MainOpenListener(this));
            settingTv.setOnClickListener(new SettingsOpenListener(this));
            languageTv.setOnClickListener(new OpenMagicActivityClickListener(this));
            closeTv.setOnClickListener(new DisableMagicClickListener(this));

            int menuLayoutType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                menuLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                menuLayoutType = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // NOT_TOUCH_MODAL lets touches outside the menu reach the windows behind it.
            // WATCH_OUTSIDE_TOUCH also sends those touches to OutsideTouchListener as
            // ACTION_OUTSIDE events.
            menuParams = new WindowManager.LayoutParams(
                    menuLayoutType,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                             | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    ,
                    PixelFormat.TRANSLUCENT
            );


            // 270 dp converted to pixels for this screen; at a density of 3.0 that gives 810 px
            // per side.
            menuParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());
            menuParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, getResources().getDisplayMetrics());

            // Same starting row as the ball; the menu's x is set only when a tap opens it.
            menuParams.y = (getResources().getDisplayMetrics().heightPixels / 2) - (getResources().getDisplayMetrics().heightPixels / 3);
            menuParams.gravity = Gravity.LEFT | Gravity.TOP;
            menuView.setOnTouchListener(new OutsideTouchListener(this));

            int highlightLayoutParamsType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                highlightLayoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                highlightLayoutParamsType = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // Only type and flags are given here. Position and size are overwritten from each
            // picked node's bounds before the window is added.
            highlightParams = new WindowManager.LayoutParams(highlightLayoutParamsType,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );

            // Set initial position to top-left corner
            highlightParams.gravity = Gravity.LEFT | Gravity.TOP;
            int[] location = new int[2];
            ballIcon.getLocationOnScreen(location);
            highlightParams.x = 0;
            highlightParams.y = 0;

            // All touches on the ball go to DragTouchListener, which receives this service.
            searchBallView.setOnTouchListener(new DragTouchListener(this));

        }
        // Before Android M there is no overlay-permission check, so the ball is shown only when an
        // enabled accessibility service belongs to this package; otherwise it is removed. From M
        // onward it is shown only when overlay permission is granted, and if that is denied
        // nothing here shows it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean enabled = false;
            AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
            Objects.requireNonNull(accessibilityManager);
            List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            for (AccessibilityServiceInfo enabledService : enabledServices) {
                // Uses a substring test, so any enabled service whose id contains the package name
                // counts as a match.
                if (enabledService.getId().contains(getPackageName())) {
                    enabled = true;
                    break;
                }
            }
            if (!enabled) {
                try {
                    // Removing a view that is not attached throws; the catch below absorbs that
                    // case.
                    windowManager.removeView(searchBallView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (searchBallView.getWindowToken() == null) {
                try {
                    if (ballIcon == null) {
                        ballIcon = searchBallView.findViewById(R.id.img_search);
                    }
                    ballIcon.setImageResource(R.mipmap.ic_ball);
                    // The parent check keeps the same view from being added twice, and
                    // FlagHolder(true) is posted only when the add really happens.
                    if (searchBallView.getParent() == null) {
                        windowManager.addView(searchBallView, searchBallParams);
                        EventBus.getDefault().post(new FlagHolder(true));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (Settings.canDrawOverlays(this)) {
            if (searchBallView.getWindowToken() == null) {
                try {
                    if (ballIcon == null) {
                        ballIcon = searchBallView.findViewById(R.id.img_search);
                    }
                    ballIcon.setImageResource(R.mipmap.ic_ball);
                    if (searchBallView.getParent() == null) {
                        windowManager.addView(searchBallView, searchBallParams);
                        EventBus.getDefault().post(new FlagHolder(true));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The previous tracker is handed back before a new one is obtained, so starts do not keep
        // several trackers alive.
        if (velocityTracker != null) velocityTracker.recycle();
        // Right after this, every start posts one more fadeRunnable for 4000 ms later; a single
        // tap removes all pending copies at once.
        velocityTracker = VelocityTracker.obtain();
        // Start the auto-hide timer
        fadeHandler.postDelayed(fadeRunnable, 4000);
        // Returns the base class's default restart mode.
        return super.onStartCommand(intent, flags, startId);

    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the first down reports the gesture as handled from the start.
            return true;
        }

        /**
         * Both timers are cancelled first and not posted again here. A faded ball is only woken up
         * (full alpha, normal icon), so opening the menu takes a second tap.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            fadeHandler.removeCallbacks(fadeRunnable);
            sleepHandler.removeCallbacks(sleepRunnable);
            if (isBallFaded) {
                ballIcon.setAlpha(1.0f);
                ballIcon.setImageResource(R.mipmap.ic_ball);
                isBallFaded = false;
            } else {
                // A null window token means the menu is not attached, so a tap while it is open
                // does not add it a second time.
                if (menuView.getWindowToken() == null) {
                    try {


                        int[] location = new int[2];
                        ballIcon.getLocationOnScreen(location);
                        // Opens the menu just right of the ball; for example, a ball at screen x 0
                        // that is 150 px wide gives menu x = 150.
                        menuParams.x = location[0] + ballIcon.getWidth();

                        windowManager.addView(menuView, menuParams);

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Reports double taps as consumed without doing anything else.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            super.onLongPress(event);
            isDragging = true; // Set the flag to indicate dragging
            // Vibrate to indicate the long press event
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // VibrationEffect exists only from O; earlier releases use the plain millisecond
            // overload. Both paths vibrate for 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            } else {
                if (vibrator != null) {
                    vibrator.vibrate(500);
                }
            }
            // The move icon shows that the ball is now in drag mode after the long press.
            ballIcon.setImageResource(R.mipmap.ic_trans_ball_move_loc);

        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    /**
     * Written once, on the first start, with the display width and height; it is not refreshed
     * later.
     */
    public final Point screenSize = new Point();

    /**
     * Splits the screen at its middle, and a ball exactly on the middle goes left. With a width of
     * 1080, ballX 540 gives x = 0, while ballX 541 gives x = 1080 minus the ball width (930 for a
     * 150 px ball). It edits the params the ball window was added with, so the ball must already
     * be attached.
     */
    public final void snapBallToEdge(int ballX) {
        if (ballX <= screenSize.x / 2) {
            // The side chosen here decides which sleep icon sleepRunnable shows.
            ballOnLeftEdge = true;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) searchBallView.getLayoutParams();
            params.x = 0;
            params.y = ballYPosition;
            windowManager.updateViewLayout(searchBallView, params);
        } else {
            ballOnLeftEdge = false;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) searchBallView.getLayoutParams();
            params.x = screenSize.x - searchBallView.getWidth();
            params.y = ballYPosition;
            windowManager.updateViewLayout(searchBallView, params);
        }
    }


    /**
     * Starts as true, so before any snap the sleep timer uses the left-side icon.
     */
    public boolean ballOnLeftEdge = true;
    /**
     * Posted by fadeRunnable 2000 ms after the dimming. On the left side only the icon and scale
     * type change. On the right side the window is removed and added again with x equal to the
     * full display width (0 if no window service is returned). If the removal throws, the catch
     * also skips adding it back.
     */
    public Runnable sleepRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (ballOnLeftEdge) {
                    ballIcon.setImageResource(R.mipmap.ic_trans_ball_left_sleep);
                    ballIcon.setScaleType(ImageView.ScaleType.FIT_START);
                    ballIcon.setAlpha(1.0f);
                } else {
                    if (searchBallView != null)
                        windowManager.removeView(searchBallView);
                    ballIcon.setImageResource(R.mipmap.ic_trans_ball_right_sleep);
                    // FIT_END keeps the narrower sleep image against the right end of the ball's
                    // bounds, just as FIT_START does on the left.
                    ballIcon.setScaleType(ImageView.ScaleType.FIT_END);
                    if (searchBallView != null) {
                        WindowManager.LayoutParams params = (WindowManager.LayoutParams) searchBallView.getLayoutParams();

                        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                        int displayWidth;
                        if (wm != null) {
                            Display display = wm.getDefaultDisplay();
                            Point size = new Point();
                            display.getSize(size);
                            displayWidth = size.x;
                        } else {
                            displayWidth = 0;
                        }

                        params.x = displayWidth;
                        params.y = ballYPosition;
                        ballIcon.setAlpha(1.0f);
                        windowManager.addView(searchBallView, params);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * With the 4000 ms delay from onStartCommand, the ball dims to half alpha about 4 s after a
     * start and switches to the sleep icon about 2 s after that, unless a tap cancels both.
     */
    public Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (searchBallView != null) {
                try {
                    if (ballIcon != null) {
                        ballIcon.setAlpha(0.5f);
                        isBallFaded = true;
                        sleepHandler.postDelayed(sleepRunnable, 2000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Asks any running task to cancel, so a newer pick replaces the earlier one. The panel shows
     * the language names at once, before any result arrives. Each of the four preferences falls
     * back to an empty string when it was never saved.
     */
    public final void startTranslation(String text, boolean isContentEditable, int position, AccessibilityNodeInfo nodeInfo) {

        if (translateTask != null) {
            translateTask.cancel(true);
        }

        // The codes read here are passed to TranslateTask unchanged.
        String sourceLangCode = PrefsHelper.getInstance(this).prefs.getString("src_lang_code", "");
        String targetLangCode = PrefsHelper.getInstance(this).prefs.getString("tar_lang_code", "");
        String targetLangName = PrefsHelper.getInstance(this).prefs.getString("tar_lang_name", "");
        String sourceLangName = PrefsHelper.getInstance(this).prefs.getString("src_lang_name", "");
        targetLangView.setText(targetLangName);
        sourceLangView.setText(sourceLangName);

        // ShowResultTask and NetworkErrorTask receive the TranslateCallback and reach the
        // service through its field.
        translateTask = new TranslateTask(new TranslateCallback(text, isContentEditable, position, nodeInfo), text, sourceLangCode, targetLangCode);
        // The callback built above carries the picked text, the editable flag, the child index and
        // the node through to the result or error task.
        translateTask.execute();
    }

    /** Hands the translation of one picked text to the result window, or the error to its panel. */
    public class TranslateCallback implements TranslateTask.TranslateListener {
        /**
         * Points to the outer service instance.
         */
        public final TouchTranslatorService service = TouchTranslatorService.this;
        public final String text;
        public final boolean isContentEditable;
        /**
         * Index of the picked child within nodeInfo, or 0 when nodeInfo itself matched, so 0 also
         * covers the first child.
         */
        public final int position;
        public final AccessibilityNodeInfo nodeInfo;

        public TranslateCallback(String text, boolean isContentEditable, int position, AccessibilityNodeInfo nodeInfo) {
            this.text = text;
            this.isContentEditable = isContentEditable;
            this.position = position;
            this.nodeInfo = nodeInfo;
        }

        @Override
        public void onTranslationReady(String result) {
            try {
                // Posted to the main looper so that the result window is changed on the UI thread,
                // whichever thread the task reports from.
                new Handler(Looper.getMainLooper()).post(new ShowResultTask(this, isContentEditable, nodeInfo, position, result, text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTranslationFailed() {
            // The error task gets only the callback and the editable flag, not the text or the
            // node.
            new Handler(Looper.getMainLooper()).post(new NetworkErrorTask(this, isContentEditable));
        }
    }


    /**
     * Walks the tree depth-first. It returns at once on null or on a node with no children, so a
     * leaf is only ever checked as a child in its parent's loop. A return inside a match ends only
     * the current call; the caller's loop goes on with its next child.
     */
    public void scanNodeTree(AccessibilityNodeInfo nodeInfo) {
        if (nodeInfo == null) {
            return;
        }

        if (nodeInfo.getChildCount() < 1) {
            return;
        }

        // Matches by class-name suffix, so any class ending in Button or View also matches, not
        // only the framework widgets named here.
        if (nodeInfo.getClassName().toString().endsWith("android.widget.TextView") ||
                nodeInfo.getClassName().toString().endsWith("Button") ||
                nodeInfo.getClassName().toString().endsWith("android.widget.EditText")
                || nodeInfo.getClassName().toString().endsWith("android.view.View")

        ) {
            if (nodeInfo.getText() != null && !nodeInfo.getText().toString().isEmpty()) {


                Rect nodeBounds = new Rect();
                nodeInfo.getBoundsInScreen(nodeBounds);

                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                Objects.requireNonNull(wm);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);

                int[] location = new int[2];
                searchBallView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                // Calculate the center point of your view (its params are WRAP_CONTENT, so the
                // laid-out size is used)
                int centerX = x + (searchBallView.getWidth() / 2);
                int centerY = y + (searchBallView.getHeight() / 2);

                // Check if the center point of your view lies inside this node
                if (nodeBounds.contains(centerX, centerY)) {
                    // Picking the same text again is skipped, so a ball resting on one label does
                    // not restart its translation on every walk.
                    if (lastText != null && nodeInfo.getText() != null && lastText.equals(nodeInfo.getText().toString())) {
                        return;
                    }
                    // Stores the node's own Rect rather than a copy; the child branches below copy
                    // into highlightBounds with set.
                    highlightBounds = nodeBounds;

                    try {

                        highlightParams.x = highlightBounds.left;
                        highlightParams.y = highlightBounds.top;
                        highlightParams.width = highlightBounds.width();
                        highlightParams.height = highlightBounds.height();
                        // A node matched at this level gets a white highlight; children picked in
                        // the loop below use the searching_view colour.
                        searchingTextView.setBackgroundColor(Color.WHITE);

                        if (searchingView.getWindowToken() == null) {
                            wm.addView(searchingView, highlightParams);
                        } else {
                            wm.updateViewLayout(searchingView, highlightParams);
                        }
                        searchingView.setVisibility(View.VISIBLE);
                        searchingTextView.setText("");
                        // Without a network the highlight is hidden again and this call returns
                        // before lastText is updated, so the same text can be picked on a later
                        // walk.
                        if (!ActivityHelper.isNetworkAvailable(this)) {
                            showMessage("No Internet Connection");
                            searchingView.setVisibility(View.GONE);
                            return;
                        }
                        searchingProgress.setVisibility(View.VISIBLE);

                        String nodeText = nodeInfo.getText().toString();
                        // Editable text is sent with the highlight still visible and no panel. Any
                        // other text hides the highlight and opens the result panel with its
                        // progress bar showing and the old translation hidden.
                        if (nodeInfo.getClassName().toString().endsWith("android.widget.EditText")) {
                        startTranslation(nodeText, true, 0, nodeInfo);

                        } else {
                            searchingView.setVisibility(View.GONE);
                            if (translatedView.getWindowToken() == null) {
                                wm.addView(translatedView, translatedParams);
                            } else {
                                wm.updateViewLayout(translatedView, translatedParams);
                            }
                            translatedView.setVisibility(View.VISIBLE);
                            translateProgress.setVisibility(View.VISIBLE);
                            translatedTextView.setVisibility(View.GONE);
                            inputTextView.setText(nodeText);


                        startTranslation(nodeText, false, 0, nodeInfo);

                        }
                        lastText = nodeText;
                        // Runs only after a translation has started, in either branch.
                        pendingText = null;

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }
        }

        // Every non-null child with a class name is recursed into after its own check, even when
        // it was just picked. A deeper match in the same walk then calls startTranslation again,
        // which cancels the earlier task.
        for (int i = 0; i < (nodeInfo.getChildCount()); i++) {
            try {


                if (nodeInfo.getChild(i) == null || nodeInfo.getChild(i).getClassName() == null) {
                    continue;
                }
                // Children also match on a LinearLayout suffix, and every matching class must have
                // non-empty text before either branch below runs.
                if ((nodeInfo.getChild(i).getClassName().toString().endsWith("android.widget.TextView") ||
                        nodeInfo.getChild(i).getClassName().toString().endsWith("LinearLayout") ||
                        nodeInfo.getChild(i).getClassName().toString().endsWith("Button") ||
                        nodeInfo.getChild(i).getClassName().toString().endsWith("android.widget.EditText")
                        || nodeInfo.getChild(i).getClassName().toString().endsWith("android.view.View")

                ) && nodeInfo.getChild(i).getText() != null && !nodeInfo.getChild(i).getText().toString().isEmpty()) {


                    // A LinearLayout is picked only when it also has a content description, and
                    // that description, not its text, is what gets translated. A LinearLayout
                    // without one is only recursed into.
                    if ((nodeInfo.getChild(i).getClassName().toString().endsWith("LinearLayout")) && nodeInfo.getChild(i).getContentDescription() != null) {
                        Rect nodeBounds = new Rect();
                        nodeInfo.getChild(i).getBoundsInScreen(nodeBounds);


                        int[] location = new int[2];
                        searchBallView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];

                        // Calculate the center point of your view
                        int centerX = x + (searchBallView.getWidth() / 2);
                        int centerY = y + (searchBallView.getHeight() / 2);
                        if (nodeBounds.contains(centerX, centerY)) {
                            // Returns from the whole call, skipping later children and this
                            // child's recursion, when the new bounds enclose the last highlight.
                            // For example, a previous highlight of (100,200,400,260) inside a
                            // child of (0,0,1080,600) stops the scan; equal bounds stop it too.
                            if (highlightBounds != null && nodeBounds.contains(highlightBounds)) {
                                return;
                            }
                            if (highlightBounds == null) {
                                highlightBounds = new Rect();
                            }
                            // Copies the bounds into the existing Rect rather than keeping the
                            // child's Rect.
                            highlightBounds.set(nodeBounds);
                            try {

                                highlightParams.x = nodeBounds.left;
                                highlightParams.y = nodeBounds.top;
                                highlightParams.width = highlightBounds.width();
                                highlightParams.height = highlightBounds.height();
                                searchingTextView.setBackgroundColor(getResources().getColor(R.color.searching_view));

                                if (searchingView.getWindowToken() == null) {
                                    windowManager.addView(searchingView, highlightParams);
                                } else {
                                    windowManager.updateViewLayout(searchingView, highlightParams);
                                }
                                searchingView.setVisibility(View.VISIBLE);
                                searchingTextView.setText("");
                                if (!ActivityHelper.isNetworkAvailable(this)) {
                                    showMessage("No Internet Connection");
                                    searchingView.setVisibility(View.GONE);
                                    return;
                                }
                                searchingProgress.setVisibility(View.VISIBLE);

                                // The description is read again from the child; the check above
                                // guarantees it is non-null.
                                String nodeText = nodeInfo.getChild(i).getContentDescription().toString();

                                if (nodeInfo.getChild(i).getClassName().toString().endsWith("android.widget.EditText")) {
                         startTranslation(nodeText, true, i, nodeInfo);

                                } else {
                                    searchingView.setVisibility(View.GONE);
                                    if (translatedView.getWindowToken() == null) {
                                        windowManager.addView(translatedView, translatedParams);
                                    } else {
                                        windowManager.updateViewLayout(translatedView, translatedParams);
                                    }
                                    translatedView.setVisibility(View.VISIBLE);
                                    translateProgress.setVisibility(View.VISIBLE);
                                    translatedTextView.setVisibility(View.GONE);
                                    inputTextView.setText(nodeText);


                            startTranslation(nodeText, false, i, nodeInfo);
                                }


                                lastText = nodeText;
                                pendingText = null;

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else if (!nodeInfo.getChild(i).getClassName().toString().endsWith("LinearLayout")) {
                        Rect nodeBounds = new Rect();
                        nodeInfo.getChild(i).getBoundsInScreen(nodeBounds);


                        int[] location = new int[2];
                        searchBallView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];

                        // Calculate the center point of your view
                        int centerX = x + (searchBallView.getWidth() / 2);
                        int centerY = y + (searchBallView.getHeight() / 2);
                        if (nodeBounds.contains(centerX, centerY)) {
                            // Same containment rule as in the LinearLayout branch: a child whose
                            // bounds enclose the last highlight, including the same node again,
                            // ends this call.
                            if(highlightBounds != null && nodeBounds.contains(highlightBounds)){
                                return;
                            }
                            if (highlightBounds == null) {
                                highlightBounds = new Rect();
                            }
                            highlightBounds.set(nodeBounds);
                            try {

                                highlightParams.x = nodeBounds.left;
                                highlightParams.y = nodeBounds.top;
                                highlightParams.width = highlightBounds.width();
                                highlightParams.height = highlightBounds.height();
                                searchingTextView.setBackgroundColor(getResources().getColor(R.color.searching_view));

                                if (searchingView.getWindowToken() == null) {
                                    windowManager.addView(searchingView, highlightParams);
                                } else {
                                    windowManager.updateViewLayout(searchingView, highlightParams);
                                }
                                searchingView.setVisibility(View.VISIBLE);
                                searchingTextView.setText("");
                                if (!ActivityHelper.isNetworkAvailable(this)) {
                                    showMessage("No Internet Connection");
                                    searchingView.setVisibility(View.GONE);
                                    return;
                                }
                                searchingProgress.setVisibility(View.VISIBLE);

                                // The outer condition already made sure this text is non-null and
                                // non-empty.
                                String nodeText = nodeInfo.getChild(i).getText().toString();

                                if (nodeInfo.getChild(i).getClassName().toString().endsWith("android.widget.EditText")) {
                           startTranslation(nodeText, true, i, nodeInfo);

                                } else {
                                    searchingView.setVisibility(View.GONE);
                                    if (translatedView.getWindowToken() == null) {
                                        windowManager.addView(translatedView, translatedParams);
                                    } else {
                                        windowManager.updateViewLayout(translatedView, translatedParams);
                                    }
                                    translatedView.setVisibility(View.VISIBLE);
                                    translateProgress.setVisibility(View.VISIBLE);
                                    translatedTextView.setVisibility(View.GONE);
                                    inputTextView.setText(nodeText);


                            startTranslation(nodeText, false, i, nodeInfo);
                                }


                                lastText = nodeText;
                                pendingText = null;

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                    }


                }
                // Each child is wrapped in its own try, so an exception from one child or its
                // subtree does not stop the loop over its siblings.
                scanNodeTree(nodeInfo.getChild(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The toast is posted to the main looper only after onStartCommand has set appContext; before
     * that the message is dropped.
     */
    public void showMessage(String msg) {
        if(appContext != null){
        new Handler(Looper.getMainLooper()).post(new ToastTask(this, msg));}

    }


}
