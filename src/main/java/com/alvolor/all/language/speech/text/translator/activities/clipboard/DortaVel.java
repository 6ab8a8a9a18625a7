/*
 * Floating quick-translate screen for text passed in through the intent. It shows the text,
 * translates it into the language chosen in a spinner, and can read either the text or its
 * translation aloud. Choosing a language saves it to preferences, stops any speech and starts a
 * TranslateTask, whose result comes back through DortaVelCallback. onResume creates the two
 * TextToSpeech engines and onPause shuts them down and finishes the activity, so each visit to the
 * screen is a single pass. A preference flag is set true in onCreate and false in onDestroy.
 */
package com.alvolor.all.language.speech.text.translator.activities.clipboard;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.BaseActivity;
import app.database.model.HistoryItem;
import app.database.dao.ActivityHelper;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import app.dortavel.ui.QuickClipboardToggleListener;
import app.dortavel.ui.QuickCloseClickListener;
import app.dortavel.ui.QuickWordSpeakClickListener;
import app.dortavel.ui.QuickTranslationSpeakClickListener;
import app.dortavel.ui.QuickWordSpeakDoneRunnable;
import app.dortavel.ui.QuickWordSpeakStartRunnable;
import app.dortavel.ui.QuickWordSpeakStopRunnable;
import app.dortavel.ui.QuickOpenDetailClickListener;
import app.dortavel.ui.DortaVelCallback;
import app.dortavel.ui.QuickMoreIconZoomRunnable;
import app.dortavel.ui.QuickTranslationProgressListener;
import app.dortavel.ui.spinner.LanguageSpinnerAdapter;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import app.utils.LanguageUtils;
import app.utils.PrefsHelper;
import app.utils.TranslateTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Acts as its own spinner listener and as the init listener of the source engine; the target
 * engine uses targetInitListener instead.
 */
public class DortaVel extends BaseActivity implements AdapterView.OnItemSelectedListener, TextToSpeech.OnInitListener {
    /**
     * Text from the "clip_board_data" intent extra; it is both shown and translated. It is null if
     * the extra is absent.
     */
    public String clipboardText;
    /**
     * Read by speakTranslation; nothing in this class assigns it.
     */
    public String translatedText;


    /**
     * The source side is fixed to the "en" code in onCreate, while the target code and name follow
     * the spinner.
     */
    public String sourceLang;
    public String targetCode;
    public String targetName;
    public String sourceLanguageName;
    public Spinner languageSpinner;
    public TextView copiedWordView, translationView;
    public ProgressBar progressBar;
    public ImageView speakWordIcon;
    public ImageView speakTranslationIcon;
    public ImageView closeIcon;
    public ImageView copyIcon;

    public SwitchCompat quickSwitch;
    public View switchView;
    /**
     * Read when the language changes: a true flag makes onItemSelected stop that engine and reset
     * the flag.
     */
    public boolean isSourceSpeaking, isTargetSpeaking;
    /**
     * Created anew in each onResume and shut down in onPause and onDestroy.
     */
    public TextToSpeech sourceSpeech, targetSpeech;

    public AppDataBase database;
    /**
     * The most recently started translation; onDestroy cancels it.
     */
    public TranslateTask translateTask;

    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public boolean isCopyDisabled = false;

    /**
     * Initialized with the instance, before onResume passes it to the target engine's constructor.
     */
    public final TextToSpeech.OnInitListener targetInitListener = new TargetSpeechListener();

    public class TargetSpeechListener implements TextToSpeech.OnInitListener {
        public final DortaVel activity = DortaVel.this;

        @Override
        public void onInit(int status) {
            // On any status other than SUCCESS the engine is left without these settings.
            if (status == TextToSpeech.SUCCESS) {
                //Setting speech Rate
                targetSpeech.setSpeechRate(0.7f);

                targetSpeech.setPitch(1.0f);

                //Configuring Progress Listener to TextToSpeech
                targetSpeech.setOnUtteranceProgressListener(new QuickTranslationProgressListener(this));

                // Starts on US English; speakTranslation switches to the target locale before each
                // utterance.
                targetSpeech.setLanguage(Locale.US);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.AppTheme);

        FirebaseAnalytics.getInstance(this).logEvent("activity_quick_translation", new Bundle());

        setContentView(R.layout.floating_overlay_layout);
        PrefsHelper.getInstance(this).putBoolean("is_lock_screen_active", true);
        /*************************Firebase****************************/
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Registers in-app defaults for remote config values from the XML resource.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_config);
        mFirebaseRemoteConfig.getBoolean("is_from_api");
        PrefsHelper.getInstance(this).putBoolean("is_lock_screen_active", true);

        // Gives the floating layout a translucent dark backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));

        clipboardText = getIntent().getStringExtra("clip_board_data");
        database = AppDataBase.getInstance(this);

        quickSwitch = findViewById(R.id.switch_quick_translate);
        switchView = findViewById(R.id.switch_view_quick);
        copiedWordView = findViewById(R.id.tv_copied_word);
        progressBar = findViewById(R.id.progress_easy_dialog);
        languageSpinner = findViewById(R.id.spinner_lang);
        translationView = findViewById(R.id.tv_clip_board_translation);
        closeIcon = findViewById(R.id.iv_cross);
        speakWordIcon = findViewById(R.id.iv_speaker_word);
        speakTranslationIcon = findViewById(R.id.iv_speaker_translation);
        copyIcon = findViewById(R.id.iv_more_copy);

        // Runs QuickMoreIconZoomRunnable on the main thread 600 ms after creation.
        new Handler().postDelayed(new QuickMoreIconZoomRunnable(this), 600);


        try {
            // The private field name comes from a string resource. If the field is missing,
            // inaccessible or not a ListPopupWindow, the caught error leaves the popup at its
            // default height. On a screen 2000 pixels tall, the cap is 1000 pixels.
            Field popup = Spinner.class.getDeclaredField(getResources().getString(R.string.mpopUp));
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(languageSpinner);

            // Limit the popup height to half of the screen height
            popupWindow.setHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 2);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }


        copiedWordView.setText(clipboardText);

        speakWordIcon.setOnClickListener(new QuickWordSpeakClickListener(this));
        copyIcon.setOnClickListener(new QuickOpenDetailClickListener(this));

        speakTranslationIcon.setOnClickListener(new QuickTranslationSpeakClickListener(this));

        // White tint; the bar stays hidden until a language selection starts a translation.
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        progressBar.setVisibility(View.GONE);


        // Restores the target code chosen last time. With nothing saved it falls back to "fr".
        targetCode = PrefsHelper.getInstance(this).prefs.getString("clip_board_tar_code", "");

        if (targetCode == null || targetCode.equals("")) {
            targetCode = "fr";
        }
        sourceLang = "en";
        sourceLanguageName = getResources().getString(R.string.srcLang);

        // The adapter and the code list both come from LanguageUtils.getLanguages, so spinner
        // positions match langCodeList indexes, and onItemSelected relies on the same order.
        LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(DortaVel.this, LanguageUtils.getLanguages());

        List<LanguageModel> langList = LanguageUtils.getLanguages();

        List<String> langCodeList = new ArrayList<>();

        for (LanguageModel lang : langList) {
            langCodeList.add(lang.getLangCode());
        }

        // If the saved code is at index 5, the spinner opens on item 5. A code not in the list
        // gives -1 and takes the else branch.
        int selection = langCodeList.indexOf(targetCode);

        languageSpinner.setAdapter(adapter);

        // Any index in the list restores the saved choice. A code absent from the list falls back
        // to fixed position 23 with code "fr".
        if (selection >= 0)
            languageSpinner.setSelection(selection);
        else {
            languageSpinner.setSelection(23);
            targetCode = "fr";
            targetName = "French";

        }
        // Spinner reports its current selection to this listener after layout, so the first
        // translation starts through onItemSelected without a tap.
        languageSpinner.setOnItemSelectedListener(this);


        // The switch ignores direct taps; the listener on switchView handles toggling.
        quickSwitch.setClickable(false);

        switchView.setOnClickListener(new QuickClipboardToggleListener(this));


        closeIcon.setOnClickListener(new QuickCloseClickListener(this));

    }

    /**
     * Needs targetSpeech to exist, which onResume ensures. QUEUE_FLUSH drops anything still
     * queued, so each call replaces the reading in progress. The fixed utterance id lets the
     * progress listener receive callbacks for it.
     */
    public void speakTranslation() {
        Locale locale = LanguageUtils.getLocale(targetCode);
        targetSpeech.setLanguage(locale);
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
        targetSpeech.speak(translatedText, TextToSpeech.QUEUE_FLUSH, map);

    }

    @Override
    public void onDestroy() {
        // Stops and releases any engine still held, cancels the pending translation, and clears
        // the preference flag before the superclass teardown.
        if (sourceSpeech != null) {
            sourceSpeech.stop();
            sourceSpeech.shutdown();
        }
        if (targetSpeech != null) {
            targetSpeech.stop();
            targetSpeech.shutdown();
        }
        if (translateTask != null) {
            translateTask.cancel(true);
        }

        PrefsHelper.getInstance(this).putBoolean("is_lock_screen_active", false);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Releases both engines and finishes the activity, so leaving the screen by any route
        // closes it; a new launch goes through onCreate and onResume again.
        if (sourceSpeech != null) {
            sourceSpeech.stop();
            sourceSpeech.shutdown();
        }
        if (targetSpeech != null) {
            targetSpeech.stop();
            targetSpeech.shutdown();
        }
        finish();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onInit(int status) {
        // Same settings as targetInitListener, applied to the source engine. Utterance progress
        // callbacks arrive off the main thread, so each UI change goes through runOnUiThread.
        if (status == TextToSpeech.SUCCESS) {
            //Setting speech Rate
            sourceSpeech.setSpeechRate(0.7f);

            sourceSpeech.setPitch(1.0f);
            //Configuring Progress Listener to TextToSpeech
            sourceSpeech.setOnUtteranceProgressListener(new SourceSpeechListener());

            sourceSpeech.setLanguage(Locale.US);

        }

    }

    /** Progress of the source engine; each callback hands its UI change to the main thread. */
    public class SourceSpeechListener extends UtteranceProgressListener {
        public final DortaVel activity = DortaVel.this;

        @Override
        public void onStart(String utteranceId) {
            // Utterance callbacks arrive off the main thread, so each one posts a runnable that
            // receives this listener.
            runOnUiThread(new QuickWordSpeakStartRunnable(this));
        }

        @Override
        public void onDone(String utteranceId) {
            runOnUiThread(new QuickWordSpeakDoneRunnable(this));
        }

        /**
         * An error triggers no UI update.
         */
        @Override
        public void onError(String utteranceId) {

        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            runOnUiThread(new QuickWordSpeakStopRunnable(this));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter was built from; getLanguages is called once
        // for each field.
        targetCode = LanguageUtils.getLanguages().get(position).getLangCode();
        targetName = LanguageUtils.getLanguages().get(position).getLangName();
        // Saves both name and code, though onCreate reads back only the code.
        PrefsHelper.getInstance(this).putString("clip_board_tar_lang", targetName);
        PrefsHelper.getInstance(this).putString("clip_board_tar_code", targetCode);

        // Shows progress and hides the old translation until the network-error branch below or the
        // translation callback changes them.
        progressBar.setVisibility(View.VISIBLE);
        translationView.setVisibility(View.GONE);
        if (isSourceSpeaking) {
            sourceSpeech.stop();
            isSourceSpeaking = false;
            speakWordIcon.setImageResource(R.drawable.ic_stop_black);
        }
        if (isTargetSpeaking) {
            targetSpeech.stop();
            isTargetSpeaking = false;
            speakTranslationIcon.setImageResource(R.drawable.ic_stop_black);
        }


        // The source is passed as the literal "en", matching sourceLang, and clipboardText is
        // handed to both the callback and the task.
        if (ActivityHelper.isNetworkAvailable(this)) {
            translateTask = new TranslateTask(new DortaVelCallback(this, clipboardText),
                    clipboardText, "en", targetCode);
            translateTask.execute();
        } else {
            // Without a network connection, the progress bar is hidden again and the translation
            // area shows an error message instead.
            progressBar.setVisibility(View.GONE);
            translationView.setVisibility(View.VISIBLE);
            translationView.setText(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds a history record whose id joins the source text, source language name and target
     * language name. For example, "hello", "English" and "French" give "helloEnglishFrench", so the
     * same text and language pair reuse one id. Always returns true.
     */
    public static boolean saveTranslation(DortaVel activity, String source, String translated, String sourceName, String targetName, String srcCode, String tarCode) {
        String id = source + sourceName + targetName;
        HistoryItem historyModel = new HistoryItem();
        historyModel.inputWord = source;
        historyModel.translatedWord = translated;
        historyModel.srcLang = sourceName;
        historyModel.trCode = tarCode;
        historyModel.targetLang = targetName;
        historyModel.srcCode = srcCode;
        historyModel.isFavorite = false;
        historyModel.primaryId = id;
        // Stored through saveHistory, which hands the record to LanguageUtils.addToHistory.
        activity.saveHistory(historyModel);
        return true;
    }


    public final void saveHistory(final HistoryItem historyItem) {

        // Uses this activity as the context for the history store.
        LanguageUtils.addToHistory(this, historyItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both engines are rebuilt on every resume because onPause shut the previous ones down.
        // Each binds to the engine package named in the call and is configured later by its init
        // callback. A constructor exception is only logged, and the fields stay as they were.
        try {
            targetSpeech = new
                    TextToSpeech
                    (this, targetInitListener, "com.google.android.tts");
            sourceSpeech = new
                    TextToSpeech(this, this, "com.google.android.tts");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
