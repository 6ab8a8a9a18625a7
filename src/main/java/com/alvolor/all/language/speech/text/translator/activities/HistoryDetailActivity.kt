/*
 * Shows one saved translation: its source and target text, each with a language label, a copy
 * action and a speak action, plus a bookmark star kept in the database. onCreate reads the intent
 * extras and resolves each language name against the LanguageUtils list to get a code and a label
 * suffix, falling back to saved preference codes. It tints each speaker icon by speech support and
 * wires the click listeners. Each side has its own TextToSpeech engine, set up asynchronously by
 * onInit and SpeechCallback. The speak methods use the codes resolved in onCreate; onPause stops
 * both engines and onDestroy shuts them down.
 */
package com.alvolor.all.language.speech.text.translator.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import androidx.core.content.ContextCompat
import app.base.listeners.BookmarkColorUpdater
import app.base.listeners.HistoryTtsListener
import app.utils.LanguageUtils
import app.utils.PrefsHelper
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.database.AppDataBase
import kotlinx.android.synthetic.main.activity_history_detail.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HistoryDetailClickListener
import unnamed.UiUpdateRunnable

class HistoryDetailActivity: BaseActivity(), TextToSpeech.OnInitListener{

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun copyToClipboard(from:HistoryDetailActivity, text: String) {
            val clip = ClipData.newPlainText("Source Text", text)
            PrefsHelper.getInstance(from).putBoolean("is_from_app", true)
            from.clipboardManager?.setPrimaryClip(clip)
            from.resources.getString(R.string.text_copied).apply {
                LanguageUtils.showToast(from, this)
            }
        }
    }

    private var srcLangCode: String? = null
    private var tarLangCode: String? = null
    @JvmField var srcSpeechSupported = false
    @JvmField var tarSpeechSupported = false
    private var origin: String? = null
    /**
     * Starts at DEFAULT_VALUE (0) widened to Long.
     */
    private var createdAt: Long = DEFAULT_VALUE.toLong()

    @JvmField var outputWord = ""
    @JvmField var inputWord = ""
    private var srcLangName = ""
    private var tarLangName = ""
    @JvmField var primaryId = ""
    private var database: AppDataBase? = null
    @JvmField var isBookmarked = false
    private var clipboardManager: ClipboardManager? = null
    @JvmField var inputTts: TextToSpeech? = null
    @JvmField var targetTts: TextToSpeech? = null
    @JvmField var isTranslationSpeaking = false
    @JvmField var isInputSpeaking = false
    @JvmField var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_detail)

        database = AppDataBase.getInstance(this)
        // Passing this as the init listener routes this engine's readiness to the activity's
        // onInit below; the third argument names the engine package to bind.
        inputTts = TextToSpeech(this, this, "com.google.android.tts")
        // targetTtsInitListener is declared further down, but property initializers run during
        // construction, so it is already set here.
        targetTts = TextToSpeech(this, targetTtsInitListener, "com.google.android.tts")
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The extras and every key read with !! must be present, or onCreate throws before any
        // view is filled.
        val bundle = intent.extras!!
        origin = bundle.getString("from")
        outputWord = bundle.getString("outputWord")!!
        inputWord = bundle.getString("inputWord")!!
        srcLangName = bundle.getString("srcLangName")!!
        tarLangName = bundle.getString("tarLangName")!!
        bundle.getString("tarLangCode")!!
        bundle.getString("srcLangCode")!!
        primaryId = bundle.getString("primaryId")!!

        val srcName = srcLangName
        val srcWord = inputWord
        val langList = LanguageUtils.getLanguages()
        // mapTo keeps the order of langList, so an index found in langArray selects the matching
        // item. For example, a name third in the list gives index 2, which yields langList[2].
        val langArray = langList.mapTo(ArrayList()) { it.langName }
        // Any exception in this block is printed and leaves the source label and text unset, while
        // the rest of onCreate still runs.
        try {
            val srcIdx = langArray.indexOf(srcName)
            val codeForName: String
            if (srcIdx != -1) {
                val item = langList.get(srcIdx)
                srcLangCode = item.langCode
                codeForName = item.langMean
            }
            else {
                // Unknown language name: fall back to the saved language code
                val prefsHelper = PrefsHelper.getInstance(this)
                val sharedPrefs = prefsHelper.prefs
                // A missing key yields the "" default, so the label then ends in "()".
                srcLangCode = sharedPrefs.getString("src_lang_code","")
                codeForName = srcLangCode!!
            }
            if (LanguageUtils.isSpeechSupported(srcLangCode!!)) {
                iv_speak_input_word_detail.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY)
                srcSpeechSupported = true
            }
            else {
                iv_speak_input_word_detail.setColorFilter(ContextCompat.getColor(this, R.color.color_speaker_disabled), android.graphics.PorterDuff.Mode.MULTIPLY)
                srcSpeechSupported = false
            }
            // For example, a name "X" with a code meaning "y" gives the label "X (y)".
            val srcLabel = "$srcName ($codeForName)"
            tv_detail_view_src_lang.text = srcLabel
            tv_input_word_detail.text = srcWord
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val tarName = tarLangName
        val tarWord = outputWord
        // runCatching swallows any failure without logging. Whatever follows the failing step,
        // including showing detail_view_box_detail, is then skipped.
        kotlin.runCatching {
            val list = LanguageUtils.getLanguages()
            // Built the same way as langArray above, so the index again lines up with list.
            val strings = mutableListOf<String>().apply {
                list.forEach { this.add(it.langName) }
            }
            val tarCodeIdx = strings.indexOf(tarName)
            val tarLangMean: String
            if (tarCodeIdx != -1) {
                val item = list.get(tarCodeIdx)
                tarLangCode = item.langCode
                tarLangMean = item.langMean
            }
            else {
                // Unknown language name: fall back to the saved language code
                val prefsHelper = PrefsHelper.getInstance(this@HistoryDetailActivity)
                val sharedPrefs = prefsHelper.prefs
                tarLangCode = sharedPrefs.getString("tar_lang_code", "")
                tarLangMean = tarLangCode!!
            }
            if (LanguageUtils.isSpeechSupported(tarLangCode!!)) {
                iv_speak_translated_word_detail.setColorFilter(ContextCompat.getColor(this@HistoryDetailActivity, R.color.colorWhite), android.graphics.PorterDuff.Mode.MULTIPLY)
                tarSpeechSupported = true
            }
            else {
                iv_speak_translated_word_detail.setColorFilter(ContextCompat.getColor(this@HistoryDetailActivity, R.color.color_speaker_disabled), android.graphics.PorterDuff.Mode.MULTIPLY)
                tarSpeechSupported = false
            }
            LanguageUtils.loadBookmarkColor(this@HistoryDetailActivity, primaryId, BookmarkColorUpdater(this@HistoryDetailActivity, tarName, tarWord))
            // When the screen was opened with "from" set to "service", the bookmark star is
            // hidden; any other value, including none, shows it.
            if (origin == "service") {
                ivBookmarkStarDetail.visibility = View.GONE
            }
            else {
                ivBookmarkStarDetail.visibility = View.VISIBLE
            }
            // The same variable first holds the language label, then the translated text.
            var label = "$tarName ($tarLangMean)"
            tv_detail_view_targetLang.text = label
            label = tarWord
            tv_translated_word_detail.text = label
            detail_view_box_detail.visibility = View.VISIBLE
        }

        // The ripple is shown and animated only without premium.
        if (LanguageUtils.isPremium(this)) {
            toolbar_ripple_history_detail.visibility = View.GONE
        }
        else {
            toolbar_ripple_history_detail.visibility = View.VISIBLE
            toolbar_ripple_history_detail.startRippleAnimation()
        }
        // Each view gets the same listener type, told apart only by the number passed with it.
        iv_toolbar_detail.setOnClickListener(HistoryDetailClickListener(0, this))
        ivBookmarkStarDetail.setOnClickListener(HistoryDetailClickListener(1, this))
        iv_copy_input.setOnClickListener(HistoryDetailClickListener(2, this))
        iv_copy_word_detail.setOnClickListener(HistoryDetailClickListener(3, this))
        iv_speak_input_word_detail.setOnClickListener(HistoryDetailClickListener(4, this))
        iv_speak_translated_word_detail.setOnClickListener(HistoryDetailClickListener(5, this))
        toolbar_ripple_history_detail.setOnClickListener(HistoryDetailClickListener(6, this))
    }

    override fun onPause() {
        super.onPause()
        // Stops any speech in progress so it does not keep playing while the screen is not in the
        // foreground.
        inputTts?.stop()
        targetTts?.stop()
    }

    override fun onDestroy() {
        // The engines are released before super.onDestroy, and the null-safe calls skip any engine
        // that was never created.
        inputTts?.shutdown()
        targetTts?.shutdown()
        super.onDestroy()
    }

    fun speakInputWord() {
        // Needs srcLangCode to have been set in onCreate; the !! throws if it was not.
        val locale = LanguageUtils.getLocale(srcLangCode!!)
        inputTts?.language = locale
        val params = HashMap<String, String>()
        // The old HashMap overload of speak only reports to the progress listener when an
        // utterance id is set. Both methods use the same fixed id.
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
        // QUEUE_FLUSH drops anything this engine is speaking or has queued, so a repeated tap
        // restarts the word.
        inputTts?.speak(inputWord, TextToSpeech.QUEUE_FLUSH, params)
    }

    fun speakTranslatedWord() {
        // Mirrors speakInputWord, using the target code, the target engine and outputWord.
        val locale = LanguageUtils.getLocale(tarLangCode!!)
        targetTts?.language = locale
        val params = HashMap<String, String>()
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
        targetTts?.speak(outputWord, TextToSpeech.QUEUE_FLUSH, params)
    }

    /**
     * Runs for inputTts only, because the activity was passed as that engine's init listener.
     */
    override fun onInit(status: Int) {
        // On failure no rate, pitch or progress listener is set.
        if (status == TextToSpeech.SUCCESS) {
            inputTts?.setSpeechRate(0.9f)
            inputTts?.setPitch(1.0f)
            // Progress callbacks arrive off the main thread, so the screen updates are posted with
            // runOnUiThread, using a different mode number for start, done and stop.
            inputTts?.setOnUtteranceProgressListener(object : InputTtsListener() {

                // This is the older one-argument error callback. It shows the same toast as the
                // two-argument version below, so either form of error reaches the user.
                override fun onError(utteranceId: String) {
                    resources.getString(R.string.lang_not_supported_device).apply { LanguageUtils.showToast(applicationContext, this) }
                }

                override fun onStart(utteranceId: String) {
                    runOnUiThread(UiUpdateRunnable(1, this))
                }

                override fun onDone(utteranceId: String) {
                    runOnUiThread(UiUpdateRunnable(0, this))
                }

                override fun onStop(utteranceId: String?, interrupted: Boolean) {
                    super.onStop(utteranceId, interrupted)
                    runOnUiThread(UiUpdateRunnable(2, this))
                }

                override fun onError(utteranceId: String?, errorCode: Int) {
                    super.onError(utteranceId, errorCode)
                    resources.getString(R.string.lang_not_supported_device).apply {
                        LanguageUtils.showToast(applicationContext, this)
                    }
                }
            })
        }
    }

    /** The input word's speech listener; UiUpdateRunnable modes 0-2 reach the screen through outer. */
    abstract inner class InputTtsListener : UtteranceProgressListener() {
        /**
         * Gives code holding only this listener a plain field to reach the activity.
         */
        @JvmField val outer = this@HistoryDetailActivity
    }

    fun updateBookmarkItem(primaryId: String, favorite: Boolean){
        // A fresh scope on the IO dispatcher is made per call, so the write runs off the main
        // thread and is not cancelled when the activity finishes. If database is null the call
        // does nothing.
        CoroutineScope(Dispatchers.IO).launch {
            database?.translationDao()?.updateFavoriteByPrimaryId(primaryId, favorite)
        }
    }

    private val targetTtsInitListener: TextToSpeech.OnInitListener = SpeechCallback(this)

    /**
     * This is a nested class, not an inner one, so it reaches the activity only through the outer
     * field passed in.
     */
    class SpeechCallback(@JvmField val outer: HistoryDetailActivity) : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
            // Uses the same rate and pitch as the input engine. On failure, targetTts gets no
            // progress listener.
            if (status == TextToSpeech.SUCCESS) {
                outer.targetTts?.setSpeechRate(0.9f)
                outer.targetTts?.setPitch(1.0f)
                outer.targetTts?.setOnUtteranceProgressListener(HistoryTtsListener(this))
            }
        }
    }
}
