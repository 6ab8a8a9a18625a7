/*
 * Shows a translation popup for text passed in through a process-text intent. onCreate reads the
 * selected text and the saved target language, which falls back to "fr". It then fills the
 * language spinner and wires the buttons. Each spinner selection saves the chosen language, stops
 * any speech and starts a TranslateTask from English, or shows a network error when offline. Two
 * TextToSpeech engines, one for the word and one for the translation, are built in onResume and
 * shut down in onPause, which also finishes the activity. createAndSaveItem turns a finished
 * translation into a HistoryItem and adds it to the history.
 */
package com.alvolor.all.language.speech.text.translator.activities.clipboard;

import android.content.Intent;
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

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.BaseActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.dortavel.ui.TextSelectionCallback;
import app.dortavel.ui.TextSelectionCloseClickListener;
import app.dortavel.ui.TextSelectionMoreIconZoomRunnable;
import app.dortavel.ui.TextSelectionWordSpeakDoneRunnable;
import app.dortavel.ui.TextSelectionWordSpeakStartRunnable;
import app.dortavel.ui.TextSelectionWordSpeakStopRunnable;
import app.dortavel.ui.TextSelectionTranslationProgressListener;
import app.dortavel.ui.TextSelectionWordSpeakClickListener;
import app.dortavel.ui.TextSelectionTranslationSpeakClickListener;
import app.dortavel.ui.TextSelectionOpenDetailClickListener;
import app.dortavel.ui.spinner.LanguageSpinnerAdapter;
import app.database.dao.ActivityHelper;
import app.database.model.HistoryItem;
import app.utils.LanguageUtils;
import app.utils.PrefsHelper;
import app.utils.TranslateTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class TextSelectionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextToSpeech.OnInitListener {
    /**
     * Text read aloud by speakTranslatedText; nothing in this class assigns it.
     */
    public String translatedText;
    public ImageView wordSpeakerButton;
    public ImageView translationSpeakerButton;
    public ImageView closeButton;
    /**
     * Set in onCreate from EXTRA_PROCESS_TEXT; stays null when the extra is missing or reading it
     * throws, and is then still passed to TranslateTask.
     */
    public String selectedText;
    public ImageView moreCopyButton;
    /**
     * sourceLangCode is fixed to "en" in onCreate; targetLangCode comes from preferences and is
     * replaced on every spinner selection.
     */
    public String sourceLangCode, targetLangCode;
    public TextView copiedWordView;
    public Spinner languageSpinner;
    public TextView translationView;
    public ProgressBar progressBar;
    /**
     * Both engines are created anew in each onResume, so any reference taken before onPause points
     * at a shut-down engine.
     */
    public TextToSpeech wordTts, translationTts;
    /**
     * onItemSelected reads these flags and resets them to false after stopping the matching
     * engine.
     */
    public boolean isWordSpeaking, isTranslationSpeaking;
    public AppDataBase database;
    public String targetLangName;
    public String sourceLangName;
    /**
     * Holds only the most recent translation request, which onDestroy cancels.
     */
    public TranslateTask translateTask;

    /**
     * Created once per activity and handed to the translation engine's constructor on every
     * onResume.
     */
    public final TextToSpeech.OnInitListener translationInitListener = new TranslationSpeechListener();

    /** Init callback of the translation engine; the word engine uses this activity's onInit. */
    public class TranslationSpeechListener implements TextToSpeech.OnInitListener {
        /**
         * Gives TextSelectionTranslationProgressListener, which receives this listener, access to
         * the outer activity.
         */
        public final TextSelectionActivity activity = TextSelectionActivity.this;

        @Override
        public void onInit(int status) {
            // On failure the engine keeps its default rate and pitch and gets no progress
            // listener.
            if (status == TextToSpeech.SUCCESS) {
                // 0.7 speaks at 70% of the normal rate, and a pitch of 1.0 is the normal pitch.
                translationTts.setSpeechRate(0.7f);
                translationTts.setPitch(1.0f);

                translationTts.setOnUtteranceProgressListener(new TextSelectionTranslationProgressListener(this));
            }
        }
    }

    /**
     * Static helper that throws NullPointerException before building anything if activity is null.
     * It then stores a non-favourite item through the activity's saveItem.
     */
    public static void createAndSaveItem(TextSelectionActivity activity, String originalText, String translatedText, String sourceLangName, String targetLangName, String sourceLangCode, String targetLangCode) {
        Objects.requireNonNull(activity);
        // The search key joins the original text and the source and target names with no
        // separator, e.g. "hello" + "English" + "French" gives "helloEnglishFrench".
        String primaryId = originalText + sourceLangName + targetLangName;
        HistoryItem historyItem = new HistoryItem();
        historyItem.inputWord = originalText;
        historyItem.srcCode = sourceLangCode;
        historyItem.translatedWord = translatedText;
        historyItem.trCode = targetLangCode;
        historyItem.srcLang = sourceLangName;
        historyItem.targetLang = targetLangName;
        historyItem.isFavorite = false;
        historyItem.primaryId = primaryId;

        activity.saveItem(historyItem);
    }

    public final void saveItem(HistoryItem historyItem) {
        LanguageUtils.addToHistory(TextSelectionActivity.this, historyItem);
    }

    /**
     * The language is set on each call because the spinner can change the target between calls.
     * QUEUE_FLUSH drops anything still queued on this engine.
     */
    public void speakTranslatedText() {
        translationTts.setLanguage(LanguageUtils.getLocale(targetLangCode));
        HashMap<String, String> params = new HashMap<>();

        // Every call uses the same utterance id, so the progress listener cannot tell one request
        // from another.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
        translationTts.speak(translatedText, TextToSpeech.QUEUE_FLUSH, params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and before setContentView, because
        // it cannot be changed once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_text_selection);

        // The ARGB colour uses alpha 0x60 over black, so the app behind the popup shows through
        // dimmed.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));

        Intent intent = getIntent();

        try {
            CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
            if (text != null) {
                selectedText = text.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Apply the config settings and load the defaults from firebase_config
        FirebaseRemoteConfig configManager = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Remote values can be refetched no more often than once every 200 seconds.
        settingsBuilder.setMinimumFetchIntervalInSeconds(200L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        configManager.setConfigSettingsAsync(settings);
        configManager.setDefaultsAsync(R.xml.firebase_config);
        configManager.getBoolean("is_from_api");

        database = AppDataBase.getInstance(TextSelectionActivity.this);

        copiedWordView = findViewById(R.id.tv_copied_word);
        progressBar = findViewById(R.id.progress_easy_dialog);
        languageSpinner = findViewById(R.id.spinner_lang);
        translationView = findViewById(R.id.tv_clip_board_translation);
        closeButton = findViewById(R.id.iv_cross);
        moreCopyButton = findViewById(R.id.iv_more_copy);
        wordSpeakerButton = findViewById(R.id.iv_speaker_word);
        translationSpeakerButton = findViewById(R.id.iv_speaker_translation);

        // Runs the zoom runnable for the more-copy icon 600 ms after creation.
        new Handler().postDelayed(new TextSelectionMoreIconZoomRunnable(this), 600);

        // Limit the spinner's dropdown to half the screen height
        Field popup;
        try {
            // Reads the Spinner's private popup field by reflection, using the field name stored
            // in a string resource. If any listed error is thrown, the dropdown keeps its default
            // height.
            popup = Spinner.class.getDeclaredField(getResources().getString(R.string.mpopUp));
            popup.setAccessible(true);
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(languageSpinner);
            // Uses half the screen height in pixels, for example 2400 becomes 1200.
            popupWindow.setHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 2);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException |
                 IllegalAccessException e) {
            e.printStackTrace();
        }

        copiedWordView.setText(selectedText);
        wordSpeakerButton.setOnClickListener(new TextSelectionWordSpeakClickListener(TextSelectionActivity.this));
        translationSpeakerButton.setOnClickListener(new TextSelectionTranslationSpeakClickListener(TextSelectionActivity.this));
        moreCopyButton.setOnClickListener(new TextSelectionOpenDetailClickListener(TextSelectionActivity.this));

        progressBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        progressBar.setVisibility(View.GONE);

        targetLangCode = PrefsHelper.getInstance(TextSelectionActivity.this).prefs.getString("clip_board_tar_code", "");

        // A missing or empty saved code falls back to French.
        if (targetLangCode == null || targetLangCode.equals("")) {
            targetLangCode = "fr";
        }
        sourceLangCode = "en";
        sourceLangName = getResources().getString(R.string.srcLang);

        LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(this, LanguageUtils.getLanguages());

        List<LanguageModel> languages = LanguageUtils.getLanguages();
        ArrayList<String> codes = new ArrayList<>();
        for (LanguageModel language : languages) {
            codes.add(language.getLangCode());
        }
        // indexOf returns -1 when the saved code is no longer in the language list, which leads to
        // the fallback branch.
        int position = codes.indexOf(targetLangCode);

        languageSpinner.setAdapter(adapter);
        // On this branch targetLangName stays null until onItemSelected sets it.
        if (position >= 0) {
            languageSpinner.setSelection(position);
        } else {
            languageSpinner.setSelection(23); // Default language is French
            targetLangCode = "fr";
            targetLangName = "French";

        }
        // Attached after setSelection, so the selection made above is not delivered through this
        // call.
        languageSpinner.setOnItemSelectedListener(this);


        closeButton.setOnClickListener(new TextSelectionCloseClickListener(TextSelectionActivity.this));
    }

    @Override
    public void onDestroy() {
        // An engine is null here only if onResume never ran.
        if (wordTts != null) {
            wordTts.stop();
            wordTts.shutdown();
        }
        if (translationTts != null) {
            translationTts.stop();
            translationTts.shutdown();
        }
        if (translateTask != null) {
            translateTask.cancel(true);
        }
        // Clears the lock-screen flag so other code sees that this popup is gone.
        PrefsHelper.getInstance(this).putBoolean("is_lock_screen_active", false);
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            wordTts.setSpeechRate(0.7f);
            wordTts.setPitch(1.0f);

            // The word engine is configured the same way as the translation engine, with its own
            // progress listener.
            wordTts.setOnUtteranceProgressListener(new WordSpeechListener());
        }
    }

    /** Progress of the word engine. */
    public class WordSpeechListener extends UtteranceProgressListener {
        public final TextSelectionActivity activity = TextSelectionActivity.this;

        @Override
        public void onDone(String utteranceId) {

            // Engine callbacks arrive off the main thread, so each UI change is posted with
            // runOnUiThread.
            runOnUiThread(new TextSelectionWordSpeakDoneRunnable(this));
        }

        @Override
        public void onError(String utteranceId) {

        }

        @Override
        public void onStart(String utteranceId) {

            runOnUiThread(new TextSelectionWordSpeakStartRunnable(this));
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {

            runOnUiThread(new TextSelectionWordSpeakStopRunnable(this));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list that was given to the adapter in onCreate, so both must
        // keep the same order.
        targetLangCode = LanguageUtils.getLanguages().get(position).getLangCode();
        targetLangName = LanguageUtils.getLanguages().get(position).getLangName();

        // The name and code are both saved, but onCreate reads back only the code.
        PrefsHelper.getInstance(TextSelectionActivity.this).putString("clip_board_tar_lang", targetLangName);
        PrefsHelper.getInstance(TextSelectionActivity.this).putString("clip_board_tar_code", targetLangCode);

        // The progress bar stays visible until the translation callback or the offline branch
        // below replaces it.
        progressBar.setVisibility(View.VISIBLE);
        translationView.setVisibility(View.GONE);

        // Stops any speech in progress so audio for the old language does not keep playing after
        // the target changes.
        if (isWordSpeaking) {
            wordTts.stop();

            isWordSpeaking = false;
            wordSpeakerButton.setImageResource(R.drawable.ic_stop_black);
        }
        if (isTranslationSpeaking) {
            translationTts.stop();

            isTranslationSpeaking = false;
            translationSpeakerButton.setImageResource(R.drawable.ic_stop_black);
        }
        if (ActivityHelper.isNetworkAvailable(TextSelectionActivity.this)) {
            // The source is passed as the literal "en", which matches sourceLangCode. The callback
            // also receives the original text.
            translateTask = new TranslateTask(new TextSelectionCallback(this, selectedText), selectedText, "en", targetLangCode);
            translateTask.execute();
        } else {
            progressBar.setVisibility(View.GONE);
            translationView.setVisibility(View.VISIBLE);
            translationView.setText(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onPause() {
        if (wordTts != null) {
            wordTts.stop();

            wordTts.shutdown();
        }
        if (translationTts != null) {
            translationTts.stop();

            translationTts.shutdown();
        }
        // Leaving the popup for any reason closes it, so it does not remain in the background.
        finish();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both engines are bound to the Google TTS package. The word engine reports to this
        // activity's onInit, and the translation engine reports to translationInitListener.
        translationTts = new TextToSpeech(this, this.translationInitListener, "com.google.android.tts");
        wordTts = new TextToSpeech(this, this, "com.google.android.tts");
    }
}
