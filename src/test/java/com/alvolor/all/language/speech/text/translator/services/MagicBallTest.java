/*
 * Robolectric tests cover the magic ball feature: the floating ball and its panels in
 * TouchTranslatorService, the window reading in RecognizeTextService, the setup steps in
 * MagicBallActivity and the hint overlay of PermissionAnimationService. One TranslateServer serves
 * the whole class, and its address is published through the "translate.base.url" property. Before
 * each test, English to French is stored in preferences and overlay drawing is allowed. The ball
 * test first lets RecognizeTextService capture a fake window tree, then drops the ball on it and
 * waits for the translated panel. After each test, any opened activity is torn down and the static
 * root node and preferences are cleared.
 */
package com.alvolor.all.language.speech.text.translator.services;

import static com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.LanguageSelectorActivity;
import com.alvolor.all.language.speech.text.translator.activities.MagicBallActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.utils.PrefsHelper;
import server.TranslateServer;

/** The magic ball: MagicBallActivity, TouchTranslatorService and RecognizeTextService. */
@RunWith(RobolectricTestRunner.class)
public class MagicBallTest {
    private static TranslateServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so reset can run the activity down to destroyed; JUnit makes a new
     * test instance per test, so it is null unless openSetup ran.
     */
    private ActivityController<MagicBallActivity> screen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("translate.base.url");
        server.stop();
    }

    @Before
    public void languagesAndOverlayPermission() {
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.putString("src_lang_name", "English");
        prefs.putString("src_lang_code", "en");
        prefs.putString("tar_lang_name", "French");
        prefs.putString("tar_lang_code", "fr");
        // Overlay permission is on by default; the permission test turns it off to reach the
        // overlay step.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void reset() {
        if (screen != null) {
            // Its onStop takes it off EventBus, which outlives the test.
            screen.pause().stop().destroy();
        }
        // This static field holds the last window tree RecognizeTextService captured, and it is
        // cleared so that no later test sees this test's fake window.
        RecognizeTextService.lastRootNode = null;
        PrefsHelper.instance = null;
    }


    /**
     * This builds a single-pointer event with equal down and event times and no meta state,
     * dispatches it, then recycles it back to the pool.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * This creates a bare node carrying only a class name and on-screen bounds.
     */
    static AccessibilityNodeInfo node(String className, Rect bounds) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setBoundsInScreen(bounds);
        return node;
    }

    @Test
    public void theBallDroppedOnTextShowsItsTranslation() throws Exception {
        // startCommand with flags 0 and startId 1 delivers the first start, which puts the ball on
        // screen.
        TouchTranslatorService service = Robolectric.buildService(TouchTranslatorService.class).create().startCommand(0, 1).get();
        View ball = service.searchBallView;
        // The wait lasts until the ball is attached and measured, since before that its location
        // and size would be zero.
        waitFor(() -> ball.getWindowToken() != null && ball.getWidth() > 0);
        int[] at = new int[2];
        ball.getLocationOnScreen(at);

        // Another app's window: a text view exactly under the ball.
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", new Rect(0, 0, 2000, 3000));
        // The text node's bounds equal the ball's on-screen rectangle, so the spot where the ball
        // is dropped falls inside it.
        AccessibilityNodeInfo text = node("android.widget.TextView", new Rect(at[0], at[1], at[0] + ball.getWidth(), at[1] + ball.getHeight()));
        text.setText("good night");
        shadowOf(root).addChild(text);
        RecognizeTextService reader = Robolectric.setupService(RecognizeTextService.class);
        // The fake tree is given both as the active window root and as the event source.
        shadowOf(reader).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        // The event names a package other than the app's own.
        event.setPackageName("com.example.notes");
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(root);
        reader.onAccessibilityEvent(event);
        // Handling the event must store the tree for the ball to search.
        assertNotNull(RecognizeTextService.lastRootNode);

        // Down, move and up all land at (5, 5) inside the ball, so it is dropped where it already
        // sits, over the text node.
        touch(ball, MotionEvent.ACTION_DOWN, 5, 5);
        touch(ball, MotionEvent.ACTION_MOVE, 5, 5);
        touch(ball, MotionEvent.ACTION_UP, 5, 5);

        // The panel shows the test server's French result, the node's own text as input and the
        // target name from preferences.
        waitFor(() -> "[fr] good night".equals(service.translatedTextView.getText().toString()));
        assertEquals("good night", service.inputTextView.getText().toString());
        assertEquals("French", service.targetLangView.getText().toString());
        assertEquals(View.VISIBLE, service.translatedView.getVisibility());
        assertNotNull(service.translatedView.getWindowToken());
    }

    @Test
    public void aRestartOrTheEndTakesTheShownPanelsOffTheScreen() throws Exception {
        ServiceController<TouchTranslatorService> controller = Robolectric.buildService(TouchTranslatorService.class).create().startCommand(0, 1);
        TouchTranslatorService service = controller.get();
        View panel = service.translatedView;
        View highlight = service.searchingView;
        TextToSpeech engine = service.textToSpeech;
        // The panels are added by hand so that there is something for the restart to remove.
        service.windowManager.addView(panel, service.translatedParams);
        service.windowManager.addView(highlight, service.highlightParams);
        waitFor(() -> panel.getWindowToken() != null && highlight.getWindowToken() != null);

        // A second start command (startId 2) must take both panels off screen and shut down the
        // TextToSpeech engine held before it.
        controller.startCommand(0, 2);
        waitFor(() -> panel.getWindowToken() == null && highlight.getWindowToken() == null);
        assertTrue(shadowOf(engine).isShutdown());

        // The panel field is read again after the restart before it is shown, and destroying the
        // service must then remove it too.
        View shown = service.translatedView;
        service.windowManager.addView(shown, service.translatedParams);
        waitFor(() -> shown.getWindowToken() != null);
        controller.destroy();
        waitFor(() -> shown.getWindowToken() == null);
    }

    private MagicBallActivity openSetup() {
        // The "source" extra marks that the screen was opened from inside the app.
        Intent intent = new Intent(app, MagicBallActivity.class).putExtra("source", "activity");
        screen = Robolectric.buildActivity(MagicBallActivity.class, intent).setup();
        return screen.get();
    }

    @Test
    public void permissionStepsOpenTheirSettingsAndLanguagesArePicked() {
        // With overlay drawing denied, the first Next press leads to the overlay settings.
        ShadowSettings.setCanDrawOverlays(false);
        MagicBallActivity activity = openSetup();

        activity.findViewById(R.id.btn_next).performClick();
        ShadowActivity.IntentForResult overlay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(110, overlay.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        // The result is RESULT_CANCELED, yet with overlay now allowed, the accessibility step is
        // expected to appear.
        shadowOf(activity).callOnActivityResult(110, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_accessibility_permission).getVisibility());

        activity.findViewById(R.id.btn_next).performClick();
        ShadowActivity.IntentForResult accessibility = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, accessibility.intent.getAction());
        assertEquals(21, accessibility.requestCode);
        // The hand hint comes over the settings half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the delay, the hint service has been started and "is_magic_next" is stored as
        // true.
        assertEquals(PermissionAnimationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(PrefsHelper.getInstance(app).prefs.getBoolean("is_magic_next", false));

        // Skip leaves the accessibility step and shows the main ball layout.
        activity.findViewById(R.id.tv_skip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_magic_ball_main).getVisibility());

        // The target label opens the language picker with "from" set to "Translate To" and request
        // code 3.
        activity.findViewById(R.id.tv_tar_lang_magic).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LanguageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("Translate To", picker.intent.getStringExtra("from"));
        assertEquals(3, picker.requestCode);
        // The picker replies with result code 3; the label and the stored "tar_lang_code" must
        // both follow the choice.
        shadowOf(activity).callOnActivityResult(3, 3, new Intent().putExtra("source", "Translate To")
                .putExtra("language_name", "German").putExtra("language_code", "de").putExtra("country_code", "DE"));
        assertEquals("German", ((TextView) activity.findViewById(R.id.tv_tar_lang_magic)).getText().toString());
        assertEquals("de", PrefsHelper.getInstance(app).prefs.getString("tar_lang_code", ""));
    }

    @Test
    public void theToggleStartsAndStopsTheBallAndTheServiceEndReArmsIt() throws Exception {
        // The accessibility service is registered as enabled in the "package/class" form, so the
        // toggle can start the ball without asking first.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + RecognizeTextService.class.getName());
        MagicBallActivity activity = openSetup();
        View toggle = activity.findViewById(R.id.view_toggle_service);

        // The first tap starts TouchTranslatorService and stores "enable_magic" as true.
        toggle.performClick();
        assertEquals(TouchTranslatorService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(PrefsHelper.getInstance(app).prefs.getBoolean("enable_magic", false));

        // The second tap stops RecognizeTextService and then TouchTranslatorService, clears
        // "enable_magic" and leaves the toggle not ready until the ball service ends.
        toggle.performClick();
        assertEquals(RecognizeTextService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertEquals(TouchTranslatorService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertFalse(PrefsHelper.getInstance(app).prefs.getBoolean("enable_magic", true));
        assertFalse(activity.getToggleReady());

        // The service tells the screen through EventBus when it ends, which re-arms the toggle.
        Robolectric.buildService(TouchTranslatorService.class).create().destroy();
        // Idling runs the main-thread delivery of the EventBus message from the destroyed service.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getToggleReady());
    }

    @Test
    public void theAccessibilityHintShowsOverTheSettingsUntilTapped() throws Exception {
        // The first start must put the service in the foreground, as the notification check shows.
        ServiceController<PermissionAnimationService> controller = Robolectric.buildService(PermissionAnimationService.class).create().startCommand(0, 1);
        PermissionAnimationService hint = controller.get();
        assertNotNull(shadowOf(hint).getLastForegroundNotification());
        // Asked for twice: the second hint takes the place of the first.
        View first = hint.getOverlayView();
        // The test waits until the first hint is attached, so its later removal can be observed.
        waitFor(() -> first.getWindowToken() != null);
        // The second start replaces the first overlay, which must leave the window, with a new
        // attached one showing the hand.
        controller.startCommand(0, 2);
        waitFor(() -> first.getWindowToken() == null);
        View overlay = hint.getOverlayView();
        assertNotNull(overlay.getParent());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.iv_hand).getVisibility());

        // Tapping anywhere on the hint stops the service by itself.
        overlay.findViewById(R.id.root_layout).performClick();
        assertTrue(shadowOf(hint).isStoppedBySelf());
    }
}
