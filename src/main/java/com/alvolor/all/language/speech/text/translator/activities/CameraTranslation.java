package com.alvolor.all.language.speech.text.translator.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.welsavel.adsmanager.InterAdPair;
import com.welsavel.adsmanager.InterAdsManagerKt;

import java.io.IOException;
import java.util.List;

import ads.inter.AdPlacement;
import app.base.listeners.CameraAdListener;
import app.base.listeners.CameraFlagCallback;
import app.base.listeners.CameraLiveDataBinder;
import app.base.listeners.CameraPairAction;
import app.base.listeners.CameraPermissionClickListener;
import app.base.listeners.CameraResetAction;
import app.base.listeners.CameraRetryRunnable;
import app.base.listeners.CameraStartRunnable;
import app.base.listeners.CameraTextListener;
import app.base.listeners.DismissPermissionDialogClick;
import app.base.listeners.GalleryImageCallback;
import app.base.listeners.HideOcrResultRunnable;
import app.base.listeners.HistoryInsertTask;
import app.base.listeners.OcrTextCallback;
import app.base.listeners.PictureCallbackHandler;
import app.database.model.HistoryItem;
import app.utils.LoadBitmapCoroutine;
import app.utils.DetectFailureListener;
import app.utils.LanguageDetectSuccessListener;
import app.utils.LanguageUtils;
import app.utils.PrefsHelper;
import app.utils.TranslateTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Camera and gallery OCR: the text in a photo or a picked image is read, translated into the OCR
 * language (picked in LanguagesOcr, kept in the ocr_* prefs) and shown; the translation goes into
 * the history as a "Camera" row.
 */
public final class CameraTranslation extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    /** Request code of the gallery pick. */
    private static final int GALLERY_REQUEST = 101;
    /** Request code of LanguagesOcr, which answers with result code 8. */
    private static final int OCR_LANGUAGE_REQUEST = 8;
    /** The camera used: id 0, the main back camera. */
    public static final int CAMERA_ID = 0;

    public Dialog permissionDialog;
    public InterAdPair mInterAdPair;
    /** True while the result of a reading is on screen. */
    public boolean isResultVisible;

    private Camera camera;
    private boolean surfaceReady;
    private SurfaceView surfaceCamera;
    private ImageView ivCaptured;
    private TextView tvOcrLang;
    private ProgressBar progressOcr;
    private View layoutOcrResult;
    private TextView tvOcrText;
    private TextView tvOcrTranslation;
    /** The language the text on screen was read in. */
    private String sourceCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_translation);
        surfaceCamera = findViewById(R.id.surface_camera);
        ivCaptured = findViewById(R.id.iv_captured);
        tvOcrLang = findViewById(R.id.tv_ocr_lang);
        progressOcr = findViewById(R.id.progress_ocr);
        layoutOcrResult = findViewById(R.id.layout_ocr_result);
        tvOcrText = findViewById(R.id.tv_ocr_text);
        tvOcrTranslation = findViewById(R.id.tv_ocr_translation);

        tvOcrLang.setText(PrefsHelper.getInstance(this).prefs.getString("ocr_lang_name_tar", "French"));
        tvOcrLang.setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_capture).setOnClickListener(this);
        findViewById(R.id.btn_close_result).setOnClickListener(this);
        surfaceCamera.getHolder().addCallback(this);

        permissionDialog = LanguageUtils.createPermissionDialog(this);
        permissionDialog.findViewById(R.id.btn_install).setOnClickListener(new CameraPermissionClickListener(this));
        permissionDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissPermissionDialogClick(this));

        // The OCR interstitial is shown when a result is closed; once dismissed, the next one loads.
        if (!LanguageUtils.isPremium(this)) {
            InterAdsManagerKt.loadInterstitialAd(this, AdPlacement.INTER_OCR_AM, true, new CameraAdListener(this),
                    new CameraResetAction(this), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LanguageUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            if (surfaceReady) {
                new CameraStartRunnable(this).run();
            }
        } else {
            permissionDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_capture) {
            if (camera != null) {
                camera.takePicture(null, null, new PictureCallbackHandler(this));
            }
        } else if (id == R.id.btn_gallery) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
        } else if (id == R.id.tv_ocr_lang) {
            startActivityForResult(new Intent(this, LanguagesOcr.class), OCR_LANGUAGE_REQUEST);
        } else if (id == R.id.btn_close_result) {
            // An ad is shown once; its dismissal clears the result (CameraResetAction).
            InterAdPair ad = mInterAdPair;
            mInterAdPair = null;
            if (ad == null || !ad.showAd(this)) {
                clearResults();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            clearResults();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new LoadBitmapCoroutine(getApplicationContext(), data.getData(),
                            new GalleryImageCallback(this), null));
        } else if (requestCode == OCR_LANGUAGE_REQUEST && resultCode == 8 && data != null) {
            PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
            prefsHelper.putString("ocr_lang_name_tar", data.getStringExtra("language_name"));
            prefsHelper.putString("ocr_lang_code_tar", data.getStringExtra("language_code"));
            prefsHelper.putString("ocr_country_code_tar", data.getStringExtra("country_code"));
            tvOcrLang.setText(data.getStringExtra("language_name"));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceReady = true;
        if (LanguageUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            startCameraPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /** Opens the camera if needed and shows its preview, upright, on the surface. */
    public void startCameraPreview() {
        if (camera == null) {
            camera = Camera.open(CAMERA_ID);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(CAMERA_ID, info);
            camera.setDisplayOrientation(info.orientation);
        }
        try {
            camera.setPreviewDisplay(surfaceCamera.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e("CameraTranslation", "camera preview", e);
        }
    }

    /** Starts the preview again after a photo stopped it. */
    public void refreshCamera() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /** Opens the app's system settings, where the camera permission is granted. */
    public void goToPermission() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    /** A picked image: null when the pick holds no readable image. */
    public void fetchImageFromGallery(Bitmap bitmap) {
        if (bitmap == null) {
            new CameraRetryRunnable(this).run();
            return;
        }
        fetchImageFromSource(bitmap);
    }

    /** Shows the image and reads its text; the outcome goes to onTextRecognized, showTranslation or handleText. */
    public void fetchImageFromSource(Bitmap bitmap) {
        ivCaptured.setImageBitmap(bitmap);
        ivCaptured.setVisibility(View.VISIBLE);
        progressOcr.setVisibility(View.VISIBLE);
        String ocrCode = PrefsHelper.getInstance(this).prefs.getString("ocr_lang_code_tar", "fr");
        OcrTextCallback onDetected = new OcrTextCallback(this);
        CameraPairAction onOtherLanguage = new CameraPairAction(this);
        CameraTextListener onError = new CameraTextListener(this);
        TextRecognition.getClient().process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(new LanguageDetectSuccessListener(this, bitmap, ocrCode, onDetected, onOtherLanguage, onError))
                .addOnFailureListener(new DetectFailureListener(this, bitmap, ocrCode, onDetected, onOtherLanguage, onError));
    }

    /** Text read in the OCR language itself: shown as it is. */
    public void onTextRecognized(String text) {
        progressOcr.setVisibility(View.GONE);
        tvOcrText.setText(text);
        tvOcrTranslation.setText(text);
        layoutOcrResult.setVisibility(View.VISIBLE);
        isResultVisible = true;
    }

    /** Text read in another language: shown and translated into the OCR language. */
    public void showTranslation(String languageCode, String text) {
        sourceCode = languageCode;
        tvOcrText.setText(text);
        tvOcrTranslation.setText("");
        layoutOcrResult.setVisibility(View.VISIBLE);
        isResultVisible = true;
        String ocrCode = PrefsHelper.getInstance(this).prefs.getString("ocr_lang_code_tar", "fr");
        new TranslateTask(new TranslationCallback(this, text), text, languageCode, ocrCode).execute();
    }

    /** The reading failed or found no known language: the message is shown and the camera is back. */
    public void handleText(String message) {
        LanguageUtils.showToast(this, message);
        resetAll();
    }

    /** Hides the result and the image it came from, uncovering the camera's preview. */
    public void hideOcrResultView() {
        layoutOcrResult.setVisibility(View.GONE);
        progressOcr.setVisibility(View.GONE);
        ivCaptured.setImageDrawable(null);
        ivCaptured.setVisibility(View.GONE);
        isResultVisible = false;
    }

    /** Removes the result. */
    public void clearResults() {
        hideOcrResultView();
        tvOcrText.setText("");
        tvOcrTranslation.setText("");
    }

    /** Back to the live camera. */
    public void resetAll() {
        clearResults();
        refreshCamera();
    }

    /** Saves the translation on screen in the history, once. */
    public void insertHistory(String original, String translated) {
        LanguageUtils.observeHistory(this, new CameraLiveDataBinder(this, original, translated));
    }

    /**
     * The history as it stands: the pair is stored while it is the result on screen and no row holds
     * it yet; the new row keeps the star of an earlier row with the same primaryId.
     */
    public void updateTranslations(String original, String translated, List list) {
        if (!isResultVisible || !original.equals(tvOcrText.getText().toString())) {
            return;
        }
        String srcName = sourceCode;
        for (LanguageModel language : LanguageUtils.getLanguages()) {
            if (language.langCode.equals(sourceCode)) {
                srcName = language.langName;
            }
        }
        String tarName = PrefsHelper.getInstance(this).prefs.getString("ocr_lang_name_tar", "French");
        String primaryId = original + srcName + tarName;
        for (Object row : list) {
            HistoryItem saved = (HistoryItem) row;
            if (primaryId.equals(saved.primaryId) && translated.equals(saved.translatedWord)) {
                return;
            }
        }
        HistoryItem item = new HistoryItem();
        item.inputWord = original;
        item.translatedWord = translated;
        item.srcLang = srcName;
        item.srcCode = sourceCode;
        item.targetLang = tarName;
        item.trCode = PrefsHelper.getInstance(this).prefs.getString("ocr_lang_code_tar", "fr");
        item.primaryId = primaryId;
        item.inputSrc = "Camera";
        LanguageUtils.loadBookmarkColor(this, primaryId, new CameraFlagCallback(this, item));
    }

    /** Hears the translation of the text on screen. */
    public static final class TranslationCallback implements TranslateTask.TranslateListener {
        public final CameraTranslation activity;
        public final String original;

        public TranslationCallback(CameraTranslation cameraTranslation, String original) {
            this.activity = cameraTranslation;
            this.original = original;
        }

        @Override
        public void onTranslationReady(String translatedText) {
            activity.progressOcr.setVisibility(View.GONE);
            activity.tvOcrTranslation.setText(translatedText);
            activity.runOnUiThread(new HistoryInsertTask(this, translatedText, original));
        }

        @Override
        public void onTranslationFailed() {
            LanguageUtils.showToast(activity, activity.getString(R.string.network_error));
            activity.runOnUiThread(new HideOcrResultRunnable(this));
        }
    }
}
