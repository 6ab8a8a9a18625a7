/*
 * Mirrors the two language codes from ConversationViewModel and takes one spoken turn at a time
 * through a fresh SpeechRecognizer. The recognised text goes to TranslateTask with a
 * ConversationTranslationCallback. One shared TextToSpeech reads stored turns aloud, and its
 * progress listener posts UiUpdateRunnable work to the UI thread. isRecognizing gates the mic
 * buttons, while isSpeaking and speakingIndex track the row being spoken. Language picks return
 * through onActivityResult with request code 3, which updates both the view model and the cached
 * codes.
 */
package com.alvolor.all.language.speech.text.translator.activities.conversation

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.inter.AdPlacement
import app.conversation.adapter.ConversationAdapter
import app.conversation.listener.ConversationCallback
import app.conversation.ui.AllListLoadHandler
import app.conversation.ui.BackKeyCloseListener
import app.conversation.ui.BackKeyDismissListener
import app.conversation.ui.ConversationTranslationCallback
import app.conversation.ui.InterAdSetter
import app.conversation.ui.LanguageDialogDismissListener
import app.conversation.ui.LanguageSupportCloseListener
import app.conversation.ui.NoOpLambda
import app.conversation.viewmodel.ConversationViewModel
import app.utils.LanguageUtils
import app.utils.PrefsHelper
import app.utils.TranslateTask
import com.alvolor.all.language.speech.text.translator.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.alvolor.all.language.speech.text.translator.activities.BaseActivity
import com.alvolor.all.language.speech.text.translator.activities.FullScreenActivity
import com.alvolor.all.language.speech.text.translator.models.ConversationModel
import com.welsavel.adsmanager.InterAdPair
import com.welsavel.adsmanager.InterAdsManagerKt
import kotlinx.android.synthetic.main.activity_conversation.*
import unnamed.ConversationPermissionListener
import unnamed.UiUpdateRunnable

/**
 * Two people talk in turns: each side speaks in its own language, the turn is translated into the
 * other side's language, stored in the conversation database and listed (left side = the source
 * language of the prefs, right side = the target language).
 */
class ConversationActivity : BaseActivity(), ConversationCallback {

    companion object {
        /**
         * Starting value of speakingIndex and activeIndex.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The side whose mic was pressed; it picks both the listening language and, as the opposite
     * side, the target language.
     */
    enum class SpeakerSide { LEFT, RIGHT }

    /** Progress of the spoken translation, posted to the UI thread (UiUpdateRunnable 16-20). */
    class TtsListener(@JvmField val outer: ConversationActivity) : UtteranceProgressListener() {
        /**
         * Progress callbacks come from the speech engine rather than the main thread, so every
         * callback hands its work to runOnUiThread.
         */
        override fun onStart(utteranceId: String?) {
            outer.runOnUiThread(UiUpdateRunnable(19, this))
        }

        override fun onDone(utteranceId: String?) {
            outer.runOnUiThread(UiUpdateRunnable(16, this))
        }

        override fun onError(utteranceId: String?) {
            outer.runOnUiThread(UiUpdateRunnable(17, this))
        }

        /**
         * The overload with an error code is routed separately from the one without, each with its
         * own code.
         */
        override fun onError(utteranceId: String?, errorCode: Int) {
            outer.runOnUiThread(UiUpdateRunnable(18, this))
        }

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            outer.runOnUiThread(UiUpdateRunnable(20, this))
        }
    }

    @JvmField val adapter = ConversationAdapter()
    /**
     * resetSpeakingState clears the speaking mark of each row in this list; while it is null, that
     * loop is skipped.
     */
    @JvmField var messages: List<ConversationModel>? = null
    @JvmField var conversationList: List<ConversationModel>? = null
    @JvmField var speakingIndex = DEFAULT_INDEX
    @JvmField var activeIndex = DEFAULT_INDEX
    /**
     * Cached from the view model and replaced in onActivityResult. The !! reads in the mic
     * listener and startSpeechRecognition throw when a code is null.
     */
    @JvmField var leftLangCode: String? = null
    @JvmField var rightLangCode: String? = null
    /**
     * Set on every accepted mic press, before listening starts.
     */
    @JvmField var speaker = SpeakerSide.LEFT
    /**
     * True from the start of listening until onResults or onError; mic presses are ignored
     * meanwhile.
     */
    @JvmField var isRecognizing = false
    @JvmField var isSpeaking = false
    @JvmField var permissionDialog: Dialog? = null
    lateinit var langSupportDialog: Dialog
    @JvmField var interAd: InterAdPair? = null
    // An interstitial every searchCountAdLimit stored turns instead of speaking (ConversationAdCallback).
    var searchCountAdLimit = 0
    /**
     * Starts at 1 and is replaced from the "search_count_ad" pref in onCreate.
     */
    var searchCount = 1
    var tts: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation)
        // Text that is not an integer, such as "five", gives a limit of 0; "5" gives 5.
        searchCountAdLimit = FirebaseRemoteConfig.getInstance().getString("search_count").toIntOrNull() ?: 0

        // ViewModelProvider returns the same stored instance for this activity on every call, so
        // each getViewModel call here, in onActivityResult and in deleteTurn reaches one view
        // model.
        val viewModel = getViewModel()
        leftLangCode = viewModel.srcLangCode
        rightLangCode = viewModel.tarLangCode
        tv_lang_left.text = viewModel.srcLangName
        tv_lang_right.text = viewModel.tarLangName
        searchCount = PrefsHelper.getInstance(this).prefs.getInt("search_count_ad", 1)

        // One engine serves the whole activity and is shut down in onDestroy.
        tts = TextToSpeech(this, null)
        tts?.setOnUtteranceProgressListener(TtsListener(this))

        val micDialog = LanguageUtils.createInstallDialog(this)
        micDialog.findViewById<View>(R.id.btn_install).setOnClickListener(ConversationPermissionListener(0, this))
        micDialog.findViewById<View>(R.id.btn_cancel).setOnClickListener(ConversationPermissionListener(1, this))
        micDialog.setOnKeyListener(BackKeyDismissListener.instance)
        permissionDialog = micDialog

        langSupportDialog = Dialog(this, R.style.CustomDialog)
        langSupportDialog.setContentView(R.layout.dlg_language_support)
        langSupportDialog.findViewById<View>(R.id.btn_cancel).setOnClickListener(LanguageDialogDismissListener(this))
        langSupportDialog.findViewById<View>(R.id.btn_back).setOnClickListener(LanguageSupportCloseListener(this, this))
        langSupportDialog.setOnKeyListener(BackKeyCloseListener.instance)

        // Premium users never load the interstitial, so interAd stays null for them.
        if (!LanguageUtils.isPremium(this)) {
            @Suppress("UNCHECKED_CAST")
            InterAdsManagerKt.loadInterstitialAd(this, AdPlacement.INTER_AM, true,
                InterAdSetter(this) as Function1<InterAdPair, Unit>, NoOpLambda.instance as Function0<Unit>, null)
        }

        adapter.callback = this
        recycler_conversation.layoutManager = LinearLayoutManager(this)
        viewModel.getAllConversation(AllListLoadHandler(this))

        // Each side's button listens in that side's language.
        val micClick = View.OnClickListener { button ->
            if (isRecognizing) return@OnClickListener
            // Any view other than the right mic counts as the left side.
            speaker = if (button.id == R.id.btn_mic_right) SpeakerSide.RIGHT else SpeakerSide.LEFT
            val langCode = (if (speaker == SpeakerSide.RIGHT) rightLangCode else leftLangCode)!!
            // An unsupported language shows the language dialog before the permission is checked,
            // so nothing is recorded even when the permission is missing.
            if (!LanguageUtils.isSpeechSupported(langCode)) {
                langSupportDialog.show()
            } else if (LanguageUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                startSpeechRecognition(langCode)
            } else {
                permissionDialog?.show()
            }
        }
        btn_mic_left.setOnClickListener(micClick)
        btn_mic_right.setOnClickListener(micClick)
        tv_lang_left.setOnClickListener { LanguageUtils.openLanguageSelection(this, "Translate From") }
        tv_lang_right.setOnClickListener { LanguageUtils.openLanguageSelection(this, "Translate To") }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result except a cancel is taken. data!! throws if a result comes back without an
        // intent.
        if (requestCode == 3 && resultCode != RESULT_CANCELED) {
            val languageName = data!!.getStringExtra("language_name")
            val languageCode = data.getStringExtra("language_code")
            val countryCode = data.getStringExtra("country_code")
            // Only "Translate From" selects the left side; any other value, or a missing extra,
            // updates the right side.
            if (data.getStringExtra("source") == "Translate From") {
                getViewModel().setSrcLanguage(languageName, languageCode, countryCode)
                leftLangCode = languageCode
                tv_lang_left.text = languageName
            } else {
                getViewModel().setTarLanguage(languageName, languageCode, countryCode)
                rightLangCode = languageCode
                tv_lang_right.text = languageName
            }
        }
    }

    override fun onDestroy() {
        // The engine is released before the activity's own teardown.
        tts?.shutdown()
        super.onDestroy()
    }

    // The factory is given this screen's application (the library's shared one keeps the first it saw).
    fun getViewModel(): ConversationViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(ConversationViewModel::class.java)

    /** Listens once in langCode; the recognised text is translated into the other side's language. */
    fun startSpeechRecognition(langCode: String) {
        // Set before the recognizer is created, so a second tap during start-up is ignored.
        isRecognizing = true
        // The target is the other side. For example, with left "en" and right "fr", a right-side
        // turn is heard in French and translated into English.
        val toCode = if (speaker == SpeakerSide.RIGHT) leftLangCode!! else rightLangCode!!
        val recognizer = SpeechRecognizer.createSpeechRecognizer(this)
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                isRecognizing = false
                // Each turn creates its own recognizer, so it is destroyed on both outcomes.
                recognizer.destroy()
                // Only the top hypothesis is used. A missing or blank result translates nothing
                // and shows no progress.
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                if (!text.isNullOrBlank()) {
                    layout_progress.visibility = View.VISIBLE
                    val callback = ConversationTranslationCallback(this@ConversationActivity, text, langCode, toCode)
                    TranslateTask(callback, text, langCode, toCode).execute()
                }
            }

            override fun onError(error: Int) {
                isRecognizing = false
                recognizer.destroy()
            }

            // These callbacks are required by RecognitionListener and do nothing here.
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        // Free-form recognition in the speaking side's language.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, langCode)
        recognizer.startListening(intent)
    }

    /** Speaks a stored turn's translation; a second tap while speaking stops it. */
    fun toggleSpeech(position: Int, text: String, langCode: String, countryCode: String?) {
        // A tap on any row while speaking only stops; it does not start the newly tapped row.
        if (isSpeaking) {
            tts?.stop()
            resetSpeakingState()
        } else {
            // Set before the support check, so an unsupported language still moves speakingIndex
            // while nothing is spoken.
            speakingIndex = position
            speakIfSupported(text, langCode)
        }
    }

    fun speakIfSupported(text: String, langCode: String) {
        if (LanguageUtils.isSpeechSupported(langCode)) {
            tts?.language = LanguageUtils.getLocale(langCode)
            val params = HashMap<String, String>()
            // The utterance id is the same for every request, so progress callbacks cannot tell
            // utterances apart. QUEUE_FLUSH drops whatever is still playing or queued.
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, params)
        }
    }

    /** Back to no row speaking: speaker icons, and copy, delete and full screen allowed again. */
    fun resetSpeakingState() {
        isSpeaking = false
        // A value of 0 on every row leaves none marked as speaking.
        messages?.forEach { it.speaking = 0 }
        adapter.speaking = false
        adapter.autoScroll = true
        adapter.notifyDataSetChanged()
    }

    fun copyToClipboard(input: String, translation: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard service skips the app's own copies.
        PrefsHelper.getInstance(this).putBoolean("is_from_app", true)
        // The original text is only the clip's label; the translation is the text that gets
        // copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(input, translation))
        LanguageUtils.showToast(this, resources.getString(R.string.text_copied))
    }

    /** The delete icons of the rows call this with the turn's id. */
    fun deleteTurn(id: Int) {
        getViewModel().deleteItem(id)
    }

    /**
     * Both texts travel as the "input" and "translation" extras.
     */
    fun openFullScreen(input: String, translation: String) {
        startActivity(Intent(this, FullScreenActivity::class.java)
            .putExtra("input", input)
            .putExtra("translation", translation))
    }
}
