/*
 * Listens for primary clipboard changes and, for each new text copy that is not a web address,
 * opens DortaVel with the copied text. onCreate runs the service in the foreground on Android O
 * and later, with a notification that leads to SettingsActivity. It then empties the clipboard and
 * registers the listener, and onDestroy removes the listener. The listener skips repeat copies by
 * checking lastClipContent and swallows one copy while the "is_from_app" pref is true. Other
 * copies go to translateClipboard, which keeps the trimmed text in clipboardText and
 * pendingClipData before launching the activity.
 */
package com.alvolor.all.language.speech.text.translator.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Patterns;
import android.widget.RemoteViews;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import androidx.core.app.NotificationCompat;

import app.utils.LanguageUtils;
import app.utils.PrefsHelper;

/**
 * Watches the primary clipboard and opens DortaVel for each new text copy until the
 * service is destroyed.
 */
public class ClipBoardManagerService extends Service {
    public ClipboardManager clipboardManager;
    public Context context;
    /**
     * Last trimmed text read from the clipboard; when getText returns null it keeps the text from
     * the previous copy.
     */
    public String clipboardText;
    public String pendingClipData;
    public NotificationManager notificationManager;
    /**
     * Clip description plus first-item text of the last accepted clip; it starts null, so the
     * first text copy never counts as a repeat.
     */
    public String lastClipContent;
    /**
     * When false, new clips still update lastClipContent but nothing is opened.
     */
    public boolean monitoringEnabled = true;

    /**
     * Called on every primary clip change; the whole body sits in a try block, so any exception is
     * printed instead of reaching the caller.
     */
    public final ClipboardManager.OnPrimaryClipChangedListener clipChangeListener =
            new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                @SuppressLint("CheckResult")
                public void onPrimaryClipChanged() {
                    if (clipboardManager != null) {
                        try {
                            ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
                            // Non-text clips such as images are ignored without a toast.
                            if (clipDescription != null && clipDescription.hasMimeType("text/*")) {
                                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null) {
                                    ClipData newClipData = clipboardManager.getPrimaryClip();
                                    if (newClipData.getItemCount() > 0 && newClipData.getItemAt(0) != null) {
                                        // ClipData.toString() hides the text, so the text is
                                        // added for the repeat test. Copying the same clip twice
                                        // in a row, or a clip whose item is "NULL" (no content),
                                        // only shows a toast.
                                        String newClipContent = newClipData.toString() + newClipData.getItemAt(0).getText();
                                        if (newClipContent.equals(lastClipContent) || newClipData.toString().contains("NULL")) {
                                            LanguageUtils.showToast(ClipBoardManagerService.this, getResources().getString(R.string.copy_other_data));

                                        } else {
                                            // Stored before the monitoring check, so a clip counts
                                            // as seen even when nothing is opened for it.
                                            lastClipContent = newClipContent;
                                            if (monitoringEnabled) {
                                                PrefsHelper.getInstance(context).prefs.getString("target_language_code_online", "");
                                                // A true flag marks a copy the app made itself: that
                                                // one copy is not opened, and the flag is reset so
                                                // the next outside copy is handled.
                                                if (!PrefsHelper.getInstance(context).prefs.getBoolean("is_from_app", false)) {
                                                    try {
                                                        translateClipboard(ClipBoardManagerService.this);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    PrefsHelper.getInstance(context).putBoolean("is_from_app", false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

    /**
     * Reads the clipboard text and trims it, doing nothing if the result is empty. A web address
     * shows a toast; any other text is sent to DortaVel. For example, a copied "  Hello  " becomes
     * "Hello" and goes out in the "clip_board_data" extra. Copied web addresses are lowercased
     * before the pattern check, so mixed-case addresses are still caught.
     */
    public static void translateClipboard(ClipBoardManagerService service) {
        if (service.clipboardManager != null) {
            CharSequence clipboardTextSequence = service.clipboardManager.getText();
            if (clipboardTextSequence != null) {
                service.clipboardText = clipboardTextSequence.toString().trim();
            }
            if (service.clipboardText != null && !service.clipboardText.isEmpty()) {
                if (!Patterns.WEB_URL.matcher(service.clipboardText.toLowerCase()).matches()) {
                    try {
                        service.pendingClipData = service.clipboardText;
                        Intent intent = new Intent(service, DortaVel.class);
                        intent.putExtra("clip_board_data", service.pendingClipData);
                        // A service has no activity task of its own, so starting an activity from
                        // it needs NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                        // replaces its extras with the newest text; FLAG_IMMUTABLE is required on
                        // Android 12 and later.
                        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        try {
                            pendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            // If the PendingIntent was cancelled, the same intent is started
                            // directly instead.
                            service.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    LanguageUtils.showToast(service, service.getResources().getString(R.string.copy_valid_input));
                }
            }
        }
        else{
            // No clipboard manager means no text can be read, so the user gets the same toast as
            // for a web address.
            LanguageUtils.showToast(service, service.getResources().getString(R.string.copy_valid_input));
        }

    }


    /**
     * Returns null, so clients cannot bind to this service; it can only be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Foreground id 1; if startForeground throws, the error is printed and setup continues
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // notificationManager is assigned just above, and createForegroundNotification
                // needs it on O and later.
                startForeground(1, createForegroundNotification());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener reads prefs through this context, so it must be set before the listener is
        // registered.
        context = this;
        setTheme(R.style.AppTheme);
        try {
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            // Reset the clipboard so the next copy is reported as a change
            ClipData clipData = ClipData.newPlainText("", "");
            if (clipData != null) {
                clipboardManager.setPrimaryClip(clipData);
            }

            // Registered after the reset, so the empty clip written above does not reach the
            // listener.
            if (clipChangeListener != null) {
                clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Builds the ongoing notification that keeps the service in the foreground, using the
     * custom_notification layout. Tapping it opens SettingsActivity with the extra type=edittext.
     * On O and later it creates the "foreground_channel_id" channel only if it does not already
     * exist, at default importance with vibration off.
     */
    public final Notification createForegroundNotification() {
        String NOTIFICATION_CHANNEL_ID = "foreground_channel_id";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                String name = getString(R.string.text_name_notification);
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Intent notificationIntent = new Intent(this, SettingsActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        notificationIntent.putExtra("type","edittext");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            // Versions before O have no notification channels, so no channel id is passed.
            builder = new NotificationCompat.Builder(this, (String) null);
        }
        builder.setContent(contentView);
        builder.setSmallIcon(R.drawable.translation_selected);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        // Later updates with the same id do not sound or vibrate again.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the listener stops any further copies from opening the activity once the
        // service is gone.
        if (clipboardManager != null) {
            if (clipChangeListener != null) {
                clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
            }
        }
    }
}
