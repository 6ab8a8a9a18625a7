/*
 * Lets the user pick a language for one side of a translation and returns it to the caller, with
 * spoken previews of list entries. onCreate fills the adapter from LanguageUtils and wires the
 * search view. The adapter calls onResult when a language is chosen, which sends the name and
 * codes back with result code 3 and finishes, and onProgress when an entry should be spoken. A
 * TextToSpeech engine is created in each onResume, configured in onInit and shut down in onPause.
 * isSpeaking, currentPosition and lastPosition track which row is speaking.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.R;
import app.adapters.LanguageAdapter;
import app.callbacks.TranslationResultListener;
import app.base.listeners.LanguageSearchQueryListener;
import app.base.listeners.LanguageSearchViewListener;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import app.utils.LanguageUtils;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.UiUpdateRunnable;
import java.util.Objects;

public final class LanguageSelectorActivity extends BaseActivity implements TranslationResultListener, TextToSpeech.OnInitListener
{
    public String selectedLangName = "";
    /**
     * Holds the "from" extra as given; it picks the toolbar title and is sent back unchanged under
     * "source".
     */
    public String sourceLabel = "";
    public String selectedLangCode = "";
    public String selectedCountryCode = "";
    public ArrayList<LanguageModel> languageList = new ArrayList<>();
    public TextToSpeech tts = null;
    public boolean isSpeaking = false;
    public LanguageAdapter adapter = new LanguageAdapter();
    /**
     * currentPosition and lastPosition are only ever set together to the tapped index, so they
     * always hold the same row. They index filteredLanguages while isFiltered is true and
     * languageList otherwise.
     */
    public int currentPosition = 0;
    public int lastPosition;
    public boolean isFiltered = false;
    public final ArrayList<LanguageModel> filteredLanguages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selector);
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("activity_language_selection", bundle);
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or a missing "from" key throws here, so every caller must pass
        // "from".
        Objects.requireNonNull(extras);
        String from = extras.getString("from");
        Objects.requireNonNull(from);
        this.sourceLabel = from;
        ImageView ivToolbarIcon = findViewById(R.id.ivToolbarIcon);
        ivToolbarIcon.setImageResource(R.drawable.ic_arrow_back);
        TextView titleToolbar = findViewById(R.id.title_toolbar);
        // Only the exact text "Translate From" selects the from-title; any other value, in any
        // case, shows the to-title.
        if ("Translate From".equals(sourceLabel))
        {
            titleToolbar.setText(getResources().getString(R.string.translate_from));
        }
        else
        {
            titleToolbar.setText(getResources().getString(R.string.translate_to));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerAllLangs = findViewById(R.id.recycler_all_langs);
        recyclerAllLangs.setLayoutManager(layoutManager);
        recyclerAllLangs.setNestedScrollingEnabled(false);
        recyclerAllLangs.setNestedScrollingEnabled(false);
        recyclerAllLangs.setAdapter(adapter);
        // Registering the activity lets the adapter report taps through onResult and onProgress.
        // The onStateChanged call that follows reaches the empty handler in this class.
        adapter.listener = this;
        TranslationResultListener listener = adapter.listener;
        if (listener != null)
        {
            listener.onStateChanged(true);
        }
        adapter.notifyDataSetChanged();
        // The list is loaded synchronously, so the progress layout can be hidden right afterwards
        // without waiting.
        languageList = LanguageUtils.getLanguages();
        adapter.languages = languageList;
        adapter.notifyDataSetChanged();
        RelativeLayout layoutProgressLanguages = findViewById(R.id.layout_progress_languages);
        layoutProgressLanguages.setVisibility(View.GONE);
        MaterialSearchView searchView = findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setHint(getString(R.string.search_lang));
        searchView.setHintTextColor(ContextCompat.getColor(this, R.color.status_bar_color));
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setBackgroundColor(Color.WHITE);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new LanguageSearchQueryListener(this));
        searchView.setOnSearchViewListener(new LanguageSearchViewListener(this));
        ImageView ivFilter = findViewById(R.id.iv_filter);
        ivFilter.setOnClickListener(v -> searchView.showSearch());
        ivToolbarIcon.setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onInit(int status)
    {
        // Settings are applied only when initialisation succeeds. A rate of 0.7 is slower than the
        // normal 1.0, and the US locale is only a default, because speak sets the locale of each
        // entry before speaking it.
        if (status == TextToSpeech.SUCCESS)
        {
            if (tts != null)
            {
                tts.setSpeechRate(0.7f);
            }
            if (tts != null)
            {
                tts.setPitch(1.0f);
            }

            if (tts != null)
            {
                // Progress callbacks arrive off the main thread. Each one posts to the UI thread
                // so isSpeaking and the row's speaker marker are only changed there.
                tts.setOnUtteranceProgressListener(new TtsListener(this));
            }

            if (tts != null)
            {
                tts.setLanguage(Locale.US);
            }
        }
    }


    /**
     * Speech progress of the engine: marks the row that speaks, and clears the mark and
     * isSpeaking when it ends.
     */
    public static final class TtsListener extends UtteranceProgressListener
    {
        public final LanguageSelectorActivity outer;

        public TtsListener(LanguageSelectorActivity outer)
        {
            this.outer = outer;
        }

        @Override
        public void onStart(String utteranceId)
        {
            outer.runOnUiThread(new UiUpdateRunnable(9, this));
        }

        @Override
        public void onDone(String utteranceId)
        {
            outer.runOnUiThread(new UiUpdateRunnable(6, this));
        }

        @Override
        public void onError(String utteranceId)
        {
            outer.runOnUiThread(new UiUpdateRunnable(7, this));
        }

        /**
         * This overload also receives the engine's error code, and it posts its own runnable,
         * separate from the one used by the one-argument onError.
         */
        @Override
        public void onError(String utteranceId, int errorCode)
        {
            outer.runOnUiThread(new UiUpdateRunnable(8, this));
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted)
        {
            outer.runOnUiThread(new UiUpdateRunnable(10, this));
        }
    }

    @Override
    public void onStateChanged(boolean isEnable)
    {

    }

    @Override
    @SuppressLint("CheckResult")
    public void onResult(String languageName, String languageCode, String countryCode, String langMean, int position)
    {
        // String.valueOf turns a null argument into the text "null". The fields are assigned
        // before the null checks below, so a null countryCode throws after they have already changed.
        this.selectedLangName = String.valueOf(languageName);
        this.selectedLangCode = String.valueOf(languageCode);
        this.selectedCountryCode = String.valueOf(countryCode);
        LanguageModel languageModel = new LanguageModel();
        languageModel.langName = selectedLangName;
        languageModel.langCode = selectedLangCode;
        Objects.requireNonNull(countryCode);
        languageModel.countryCode = countryCode;
        Objects.requireNonNull(langMean);
        languageModel.langMean = langMean;
        languageModel.origin = this.sourceLabel;
        MaterialSearchView searchView = findViewById(R.id.search_view);
        searchView.closeSearch();
        // The extras carry the chosen name, language code, country code and the original "from"
        // label back to the caller under result code 3.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("source", sourceLabel);
        returnIntent.putExtra("language_name", this.selectedLangName);
        returnIntent.putExtra("language_code", this.selectedLangCode);
        returnIntent.putExtra("country_code", this.selectedCountryCode);
        setResult(3, returnIntent);
        finish();

    }

    @Override
    public void onProgress(String text, String code, int index)
    {
        // Taps act as a toggle. If row 4 is speaking and row 4 is tapped again, speech stops and
        // its mark clears with nothing restarted. If row 7 is tapped instead, row 4 is cleared and
        // row 7 is spoken and becomes current.
        if (isSpeaking)
        {
            // Stop the running utterance; start a new one only when another item was tapped
            if (tts != null)
            {
                tts.stop();
            }
            isSpeaking = false;
            if (isFiltered)
            {
                filteredLanguages.get(lastPosition).isSelected = 0;
            }
            else
            {
                languageList.get(lastPosition).isSelected = 0;
            }
            // currentPosition still equals lastPosition here, so this redraws the row whose mark
            // was just cleared.
            adapter.notifyItemChanged(currentPosition);
            if (lastPosition != index)
            {
                currentPosition = index;
                lastPosition = index;

                speak(String.valueOf(text), String.valueOf(code));
            }
        }
        else
        {
            currentPosition = index;
            lastPosition = index;
            speak(String.valueOf(text), String.valueOf(code));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A new engine bound to the Google TTS package is created on each resume, because onPause
        // shuts the previous one down. It reports to onInit when ready.
        tts = new TextToSpeech(this, this, "com.google.android.tts");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        TextToSpeech textToSpeech = tts;
        if (textToSpeech != null)
        {
            (isFiltered ? filteredLanguages : languageList).get(currentPosition).isSelected = 0;
            adapter.notifyItemChanged(currentPosition);
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    /**
     * Sets the engine locale from the entry's code through LanguageUtils.getLocale, then speaks
     * with QUEUE_FLUSH so any pending speech is dropped. The utterance id is needed for the
     * progress listener to get callbacks, and every utterance uses the same id, "UniqueID".
     */
    public final void speak(String text, String code)
    {
        Locale locale = LanguageUtils.getLocale(code);
        if (tts != null)
        {
            tts.setLanguage(locale);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
        if (tts != null)
        {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    @Override
    public void onBackPressed()
    {
        MaterialSearchView searchView = findViewById(R.id.search_view);
        // Back first closes an open search, and only a second back press leaves the screen.
        if (searchView.isSearchOpen())
        {
            searchView.closeSearch();
        }
        else
        {
            super.onBackPressed();
        }
    }

}
