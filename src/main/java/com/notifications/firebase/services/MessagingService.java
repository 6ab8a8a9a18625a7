package com.notifications.firebase.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.notification.NotificationTask;

/**
 * The app's push messages: each message received is shown as the app's own notification.
 */
public class MessagingService extends FirebaseMessagingService {

    /** Subscribes this install to the app's message topic. */
    public static void initialize(Context context) {
        FirebaseMessaging.getInstance().subscribeToTopic(context.getPackageName());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = data.containsKey("title") || notification == null ? data.get("title") : notification.getTitle();
        String shortDesc = data.containsKey("short_desc") || notification == null ? data.get("short_desc") : notification.getBody();
        NotificationTask task = new NotificationTask(data.get("url"), getApplicationContext(), title, shortDesc,
                data.get("long_desc"), remoteMessage.hashCode(), data.get("icon"), data.get("feature"));
        // The icons are loaded into the notification's views, which has to happen on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
