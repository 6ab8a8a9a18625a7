/*
 * Robolectric tests of two app paths. One hands MessagingService a data-only push message and
 * checks the notification it posts. The other selects the drawer's link item in MainActivity and
 * checks the browsing Intent it starts, whose URL comes from the Remote Config defaults XML.
 * tearDown resets the static instances between tests.
 */
package com.notifications.firebase.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    /**
     * Robolectric gives each test a fresh Application, so this field is read anew per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clearing these statics makes the next test build them again against its own application
        // rather than reuse the last one.
        AppDataBase.instance = null;
        ConversationDataBase.instance = null;
        PrefsHelper.instance = null;
    }

    @Test
    public void aReceivedMessageIsShownAsTheAppsNotification() {
        // Android creates the app's content providers at its start; Picasso takes its context from its own
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "New languages")
                .addData("short_desc", "Ten more languages to translate")
                .addData("url", "https://www.translator.example/news")
                .addData("icon", "http://127.0.0.1:9/icon.png")
                .addData("feature", "http://127.0.0.1:9/feature.png")
                .build());
        // Runs the work the service posted to the main looper; without it the notification may not
        // be posted yet when checked.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for one message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // contentView is a RemoteViews; applying it inflates a real view tree so the custom
        // layout's texts can be read.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("New languages", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Ten more languages to translate", ((TextView) shown.findViewById(R.id.tv_short_desc)).getText().toString());
        // The message sends no long description, so that view must be hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.tv_long_desc).getVisibility());
    }

    @Test
    public void theDrawerLinkOpensTheConfiguredUrl() {
        // the defaults the splash sets on every start
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_config);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops any activity started during setup, so only the link's Intent is read next.
        shadowOf(app).clearNextStartedActivities();
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_app_url));

        Intent link = shadowOf(app).getNextStartedActivity();
        assertNotNull(link);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.translator.example/", link.getDataString());
    }
}
