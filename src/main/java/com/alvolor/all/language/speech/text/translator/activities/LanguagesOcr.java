/*
 * Lets the user pick an OCR language from a searchable list, and can speak the text passed in for
 * a row with text-to-speech. onCreate hands langList to a LanguageAdapter and registers this
 * activity as its listener. onResult closes the search and returns the chosen name, language code
 * and country code to the caller. onProgress starts or stops speech for a row, tracked through
 * selectedPosition and playingPosition. The TextToSpeech engine is created in onResume, configured
 * in onInit once it reports success, and stopped and shut down in onPause.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.all.language.speech.text.translator.R;
import app.adapters.LanguageAdapter;
import app.callbacks.TranslationResultListener;
import app.base.listeners.EmptySearchViewListener;
import app.base.listeners.LanguageOcrQueryListener;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import app.utils.LanguageUtils;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.LanguageSelectorSearchListener;
import unnamed.UiUpdateRunnable;

import androidx.core.content.ContextCompat;

public final class LanguagesOcr extends BaseActivity implements TranslationResultListener, TextToSpeech.OnInitListener {
    public static final int STATUS_OK = TextToSpeech.SUCCESS;
    /**
     * Lazily created map from view id to view, filled by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;

    /**
     * Set once in onCreate from LanguageUtils and indexed with selectedPosition by onPause and
     * onProgress to clear a row's isSelected flag.
     */
    public List<? extends LanguageModel> langList;

    /**
     * Between onPause and the next onResume this still refers to the engine that was shut down.
     */
    public TextToSpeech textToSpeech;
    /**
     * When true, onProgress stops the engine and clears the current row's flag before deciding
     * whether to speak again.
     */
    public boolean isSpeaking;
    /**
     * langName, langCode and flagCode hold the last choice received by onResult and are copied
     * into the result intent.
     */
    public String langName;
    public String langCode;
    public String flagCode;
    public LanguageAdapter langAdapter;

    /* Adapter position refreshed when the spoken item is reset */
    public int playingPosition;

    /* Index in langList of the item currently marked as selected */
    public int selectedPosition;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null entry reads as a miss, so an id with no view is searched for again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final void speakText(String text, String languageCode) {
        // The locale for the given code is applied before each utterance and replaces the US
        // locale set in onInit.
        Locale locale = LanguageUtils.getLocale(languageCode);
        if (this.textToSpeech != null) {
            this.textToSpeech.setLanguage(locale);
        }
        HashMap hashMap = new HashMap();
        // Every utterance gets the same id, so the progress callbacks cannot tell one utterance
        // from another. The engine reports progress only for utterances that carry an id.
        hashMap.put("utteranceId", "UniqueID");
        TextToSpeech textToSpeech = this.textToSpeech;
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops any speech still playing or queued.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, hashMap);
        }
    }

    @Override
    public void onBackPressed() {
        MaterialSearchView materialSearchView = (MaterialSearchView) _$_findCachedViewById(R.id.search_view);
        Intrinsics.checkNotNullExpressionValue(materialSearchView, "search_view");
        // While the search is open, Back only closes it, and a second press leaves the activity.
        if (materialSearchView.isSearchOpen()) {
            ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_languages_ocr);
        this.langList = LanguageUtils.getLanguages();
        ((ImageView) _$_findCachedViewById(R.id.ivToolbarIcon)).setImageResource(R.drawable.ic_arrow_back);
        TextView textView = (TextView) _$_findCachedViewById(R.id.title_toolbar);
        Intrinsics.checkNotNullExpressionValue(textView, "title_toolbar");
        textView.setText(getResources().getString(R.string.ocr_lang));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_all_langs);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_all_langs");
        recyclerView.setLayoutManager(linearLayoutManager);
        // The null checks that follow always pass because the adapter was just assigned. The throw
        // branches at the end of the method run only if it were null.
        this.langAdapter = new LanguageAdapter();
        LanguageAdapter languageAdapter = this.langAdapter;
        if (languageAdapter != null) {
            recyclerView.setAdapter(languageAdapter);
            LanguageAdapter attachedAdapter = this.langAdapter;
            if (attachedAdapter != null) {
                Intrinsics.checkNotNullParameter(this, "selectorInterface");
                // Makes this activity the adapter's listener, then calls onStateChanged(true) on
                // it, which is empty in this class.
                attachedAdapter.listener = this;
                TranslationResultListener listener = attachedAdapter.listener;
                if (listener != null) {
                    listener.onStateChanged(true);
                }
                attachedAdapter.notifyDataSetChanged();
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setVoiceSearch(false);
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setHint(getString(R.string.search_lang));
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setHintTextColor(ContextCompat.getColor(this, R.color.status_bar_color));
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setCursorDrawable(R.drawable.custom_cursor);
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setBackgroundColor(Color.WHITE);
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setEllipsize(true);
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setOnQueryTextListener(new LanguageOcrQueryListener(this));
                ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).setOnSearchViewListener(new EmptySearchViewListener());
                LanguageAdapter listAdapter = this.langAdapter;
                if (listAdapter != null) {
                    List<? extends LanguageModel> list = this.langList;
                    if (list != null) {
                        Intrinsics.checkNotNullParameter(list, "modelList");
                        // The adapter gets the same list object, not a copy, so isSelected flags
                        // changed through langList show up after notifyItemChanged.
                        listAdapter.languages = list;
                        listAdapter.notifyDataSetChanged();
                        ((ImageView) _$_findCachedViewById(R.id.iv_filter)).setOnClickListener(new LanguageSelectorSearchListener(0, this));
                        ((ImageView) _$_findCachedViewById(R.id.ivToolbarIcon)).setOnClickListener(new LanguageSelectorSearchListener(1, this));
                        return;
                    }
                    // Throws UninitializedPropertyAccessException when the list is null, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("langList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
        throw null;
    }

    @Override
    public void onInit(int status) {
        // Stays null if the engine is null, so the language check below fails and the method
        // simply returns.
        Integer languageResult = null;
        // Only on success are rate, pitch, listener and locale set. Otherwise the failure is only
        // logged.
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = this.textToSpeech;
            if (textToSpeech != null) {
                // A rate of 0.7 is slower than the normal 1.0, and a pitch of 1.0 is the normal
                // pitch.
                textToSpeech.setSpeechRate(0.7f);
            }
            if (textToSpeech != null) {
                textToSpeech.setPitch(1.0f);
            }
            if (textToSpeech != null) {
                // Each engine created in onResume gets a fresh listener here. Its callbacks arrive
                // off the UI thread, so the ones that change the UI post a UiUpdateRunnable. Each
                // passes the listener itself, whose outer field leads back to this activity, along
                // with its own number.
                textToSpeech.setOnUtteranceProgressListener(new TtsListener() {
                    @Override
                    public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
                        super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount);
                        Log.i("tts onBeginSynthesis", "" + utteranceId);
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                        LanguagesOcr.this.runOnUiThread(new UiUpdateRunnable(11, this));
                    }

                    @Override
                    public void onError(String utteranceId) {
                        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                        Log.e("tts error", "" + utteranceId);
                        LanguagesOcr.this.runOnUiThread(new UiUpdateRunnable(12, this));
                    }

                    @Override
                    public void onStart(String utteranceId) {
                        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                        LanguagesOcr.this.runOnUiThread(new UiUpdateRunnable(14, this));
                    }

                    // Stopping through stop(), as onPause and onProgress do, only logs here and
                    // posts nothing to the UI thread.
                    @Override
                    public void onStop(String utteranceId, boolean interrupted) {
                        super.onStop(utteranceId, interrupted);
                        Log.d("tts Stop", "" + utteranceId);
                    }

                    // This overload, which has an error code, posts a different runnable number
                    // from the one-argument onError.
                    @Override
                    public void onError(String utteranceId, int errorCode) {
                        super.onError(utteranceId, errorCode);
                        Log.e("tts error with code", "" + utteranceId);
                        LanguagesOcr.this.runOnUiThread(new UiUpdateRunnable(13, this));
                    }
                });
            }
            if (textToSpeech != null) {
                // setLanguage returns a status code, and only the two missing or unsupported codes
                // are told apart below.
                languageResult = Integer.valueOf(textToSpeech.setLanguage(Locale.US));
            }
            // Both are only logged, and both paths return the same way.
            if ((languageResult != null && languageResult.intValue() == TextToSpeech.LANG_MISSING_DATA) || (languageResult != null && languageResult.intValue() == TextToSpeech.LANG_NOT_SUPPORTED)) {
                Log.e("TTS", "This Language is not supported");
                return;
            }
            return;
        }
        Log.e("TTS", "Initilization Failed!");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The engine is named by package and becomes usable only after onInit reports success.
        // Calls made before that are not guarded. onPause shuts it down, so each resume makes a new one.
        this.textToSpeech = new TextToSpeech(this, this, "com.google.android.tts");
    }

    @Override
    public void onPause() {
        super.onPause();
        TextToSpeech textToSpeech = this.textToSpeech;
        if (textToSpeech != null) {
            List<? extends LanguageModel> list = this.langList;
            if (list != null) {
                // Clears the flag on the row at selectedPosition and refreshes playingPosition.
                // onProgress always sets both to the same value, so they name the same row.
                list.get(this.selectedPosition).isSelected = 0;
                RecyclerView.Adapter adapter = this.langAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(this.playingPosition);
                    // Stop comes before shutdown; onResume creates a new engine.
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("langList");
            throw null;
        }
    }

    @Override
    public void onResult(String languageName, String languageCode, String countryCode, String langMean, int position) {
        // String.valueOf turns a null argument into the text "null", so these fields are never
        // null and the three checks below always pass.
        this.langName = String.valueOf(languageName);
        this.langCode = String.valueOf(languageCode);
        this.flagCode = String.valueOf(countryCode);
        ((MaterialSearchView) _$_findCachedViewById(R.id.search_view)).closeSearch();
        Intent intent = new Intent();
        String name = this.langName;
        if (name != null) {
            intent.putExtra("language_name", name);
            String code = this.langCode;
            if (code != null) {
                intent.putExtra("language_code", code);
                String flag = this.flagCode;
                if (flag != null) {
                    intent.putExtra("country_code", flag);
                    // Hands the choice back under result code 8 with the extras language_name,
                    // language_code and country_code, then closes the screen.
                    setResult(8, intent);
                    finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("flagCode");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("langCode");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("langName");
        throw null;
    }

    @Override
    public void onProgress(String text, String languageCode, int position) {
        // Example: with row 3 speaking, a request for row 3 stops speech and clears row 3, then
        // returns without speaking. A request for row 5 also clears row 3, but then moves both
        // positions to 5 and speaks.
        if (this.isSpeaking) {
            TextToSpeech textToSpeech = this.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            this.isSpeaking = false;
            List<? extends LanguageModel> list = this.langList;
            if (list != null) {
                list.get(this.selectedPosition).isSelected = 0;
                RecyclerView.Adapter adapter = this.langAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(this.playingPosition);
                    // The same row again acts as a toggle that only stops; a different row starts
                    // over on it.
                    if (this.selectedPosition != position) {
                        this.playingPosition = position;
                        this.selectedPosition = position;
                        speakText(String.valueOf(text), String.valueOf(languageCode));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("langList");
            throw null;
        }
        // When nothing is speaking, the row is simply recorded and spoken. QUEUE_FLUSH in
        // speakText replaces anything still queued.
        this.playingPosition = position;
        this.selectedPosition = position;
        speakText(String.valueOf(text), String.valueOf(languageCode));
    }

    /** The progress listener of the spoken row; outer is this activity. */
    public abstract class TtsListener extends UtteranceProgressListener {
        public final LanguagesOcr outer = LanguagesOcr.this;
    }

    @Override
    public void onStateChanged(boolean enabled) {
    }
}
