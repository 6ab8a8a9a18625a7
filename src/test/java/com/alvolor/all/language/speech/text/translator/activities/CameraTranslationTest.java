/*
 * Drives CameraTranslation in Robolectric with native graphics, so a picture with drawn words is
 * read back as text by the activity. Each test starts a local TranslateServer, points
 * translate.base.url at it, grants camera permission and stores French as the OCR target in
 * PrefsHelper. tearDown undoes this and nulls the PrefsHelper and AppDataBase singletons so the
 * next test builds fresh ones. The tests cover a gallery pick through translation and the saved
 * history row, a blank picture, a capture that cannot be decoded, and choosing the OCR language in
 * LanguagesOcr.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.database.model.HistoryItem;
import app.utils.PrefsHelper;
import server.TranslateServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTranslationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TranslateServer server;

    @Before
    public void setUp() throws Exception {
        server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.url());
        // Granted in setUp, before any test builds the activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // These three target keys are where the "fr" of the translation prefix and the trCode of
        // the history row come from.
        prefs.putString("ocr_lang_name_tar", "French");
        prefs.putString("ocr_lang_code_tar", "fr");
        prefs.putString("ocr_country_code_tar", "FR");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("translate.base.url");
        // Both static singletons are cleared so the next test does not reuse instances tied to
        // this test's application.
        PrefsHelper.instance = null;
        AppDataBase.instance = null;
    }

    /**
     * Polls up to 3000 times with a 10 ms sleep, about 30 seconds, and idles the main looper each
     * round so results posted from background threads get delivered. On timeout it returns
     * quietly, so callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A gallery image file: black words on white, or a blank page when words is null. */
    private File picture(String words) throws Exception {
        // The canvas is 900 by 200; the text at size 80 with its baseline at y 130 fits inside it.
        // Every call overwrites the same picked.png in the cache directory.
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (words != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(80);
            canvas.drawText(words, 40, 130, paint);
        }
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps Gallery and answers the pick the way the gallery app does. */
    private static void pickFromGallery(CameraTranslation activity, File file) {
        // Asserts that the activity asked for ACTION_PICK on external images, then hands back
        // RESULT_OK with a file URI, which reaches the activity's result handling.
        activity.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void galleryTextIsReadTranslatedShownAndSaved() throws Exception {
        CameraTranslation activity = Robolectric.buildActivity(CameraTranslation.class).setup().get();
        pickFromGallery(activity, picture("HELLO WORLD"));

        TextView translation = activity.findViewById(R.id.tv_ocr_translation);
        waitFor(() -> translation.getText().length() > 0);
        assertEquals("HELLO WORLD", ((TextView) activity.findViewById(R.id.tv_ocr_text)).getText().toString());
        // The expected text is the OCR text with "[fr] " in front, fr being the target code stored
        // in setUp.
        assertEquals("[fr] HELLO WORLD", translation.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ocr_result).getVisibility());

        // A one-element array lets the observer lambda store the list, because captured locals
        // must be effectively final.
        List<HistoryItem>[] rows = new List[1];
        // observeForever needs no lifecycle owner and stays registered until the test ends.
        AppDataBase.getInstance(app).translationDao().observeAllTranslations().observeForever(list -> rows[0] = list);
        waitFor(() -> rows[0] != null && !rows[0].isEmpty());
        HistoryItem row = rows[0].get(0);
        assertEquals("HELLO WORLD", row.inputWord);
        assertEquals("[fr] HELLO WORLD", row.translatedWord);
        // Only the target codes are stored in setUp, yet the row's source code is "en".
        assertEquals("en", row.srcCode);
        assertEquals("fr", row.trCode);
        assertEquals("Camera", row.inputSrc);

        // Closing the result shows the OCR interstitial; its dismissal clears the result.
        assertTrue(activity.mInterAdPair != null);
        activity.findViewById(R.id.btn_close_result).performClick();
        // The dismissal runs on the main looper, so the test waits for the result layout to be
        // hidden before checking it.
        waitFor(() -> activity.findViewById(R.id.layout_ocr_result).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_ocr_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_captured).getVisibility());
    }

    @Test
    public void aPictureWithoutTextEndsInLanguageNotDetected() throws Exception {
        CameraTranslation activity = Robolectric.buildActivity(CameraTranslation.class).setup().get();
        // A null argument draws no words, leaving a white page with nothing to recognise.
        pickFromGallery(activity, picture(null));

        String notDetected = activity.getString(R.string.lang_not_detected);
        // Waits until the latest toast shows the lang_not_detected string.
        waitFor(() -> notDetected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notDetected, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_ocr_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_captured).getVisibility());
    }

    @Test
    public void aPhotoThatCannotBeDecodedAsksToTryAgain() throws Exception {
        // Registers a back camera with id 0 and orientation 90, so the activity has a camera to
        // open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        CameraTranslation activity = Robolectric.buildActivity(CameraTranslation.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface_camera);
        ShadowSurfaceView shadowSurface = org.robolectric.shadow.api.Shadow.extract(surface);
        // Fires the surface holder's surfaceChanged callbacks as if the preview surface had got a
        // 720 by 1280 size.
        shadowSurface.getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);

        // Robolectric's camera hands over an empty JPEG.
        activity.findViewById(R.id.btn_capture).performClick();

        String tryAgain = activity.getString(R.string.try_again);
        waitFor(() -> tryAgain.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tryAgain, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_ocr_result).getVisibility());
    }

    @Test
    public void theOcrLanguageIsPickedInLanguagesOcr() {
        CameraTranslation activity = Robolectric.buildActivity(CameraTranslation.class).setup().get();
        // Tapping the language label starts LanguagesOcr for a result.
        activity.findViewById(R.id.tv_ocr_lang).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LanguagesOcr.class.getName(), request.intent.getComponent().getClassName());

        LanguagesOcr picker = Robolectric.buildActivity(LanguagesOcr.class, request.intent).setup().get();
        // Row index 2 of the unfiltered list is the one the assertions below expect to be Arabic.
        LanguagesOcrTest.list(picker).getChildAt(2).performClick();
        ShadowActivity shadowPicker = shadowOf(picker);
        // Passes the picker's result code and intent back to the camera screen, as if the picker
        // had returned.
        shadowOf(activity).receiveResult(request.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());

        assertEquals("Arabic", ((TextView) activity.findViewById(R.id.tv_ocr_lang)).getText().toString());
        // Besides the label, the pick rewrites the stored OCR target codes: ar with country SA.
        assertEquals("ar", PrefsHelper.getInstance(app).prefs.getString("ocr_lang_code_tar", null));
        assertEquals("SA", PrefsHelper.getInstance(app).prefs.getString("ocr_country_code_tar", null));
    }
}
