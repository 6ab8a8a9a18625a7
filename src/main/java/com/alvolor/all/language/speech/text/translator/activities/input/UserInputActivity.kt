/*
 * Runs the text translation screen. onCreate reads the language pair from preferences, and
 * translate() sends the typed or recognised text to TranslateTask. The result comes back through
 * TranslationListener, and showTranslationDetail stores a shown translation for speaking, copying,
 * the detail view and the bookmark star. SpeechListener feeds recognised speech into et_input and
 * calls translate(), so a spoken phrase is translated without a button press. Language choices
 * come back through onActivityResult and update both the fields and the view model. The activity
 * owns the TextToSpeech engine and the SpeechRecognizer, and releases both in onDestroy.
 */
package com.alvolor.all.language.speech.text.translator.activities.input

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import ads.inter.AdPlacement
import app.database.model.HistoryItem
import app.input.ui.BookmarkClickListener
import app.input.ui.BookmarkStateLambda
import app.input.ui.CameraPermissionLambda
import app.input.ui.PremiumButtonClickListener
import app.input.ui.InputHistoryListCallback
import app.input.ui.InterAdLambda
import app.input.ui.MoveCursorToEndRunnable
import app.input.ui.NoOpLambda
import app.input.ui.RecordAudioPermissionLambda
import app.input.viewmodel.coroutines.InputViewModel
import app.utils.LanguageUtils
import app.utils.PrefsHelper
import app.utils.TranslateTask
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.activities.BaseActivity
import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welsavel.adsmanager.InterAdPair
import com.welsavel.adsmanager.InterAdsManagerKt
import kotlinx.android.synthetic.main.activity_user_input.*
import unnamed.ActionRunnable
import unnamed.BackKeyDismissListener
import unnamed.SharedClickListener
import unnamed.UiUpdateRunnable
import unnamed.UrlOrDismissListener

/**
 * Text input screen: type or speak a text, translate it, then speak, copy or star the translation
 * (saved to the history). Extras: "mode" ("mic" starts speech input) and "text".
 */
class UserInputActivity : BaseActivity(), TextToSpeech.OnInitListener {

    companion object {
        @JvmStatic
        fun openCamera(activity: UserInputActivity) {
            // A device that reports no camera of any kind gets a toast instead of the camera
            // screen.
            if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                activity.startActivity(Intent(activity, CameraTranslation::class.java))
            } else {
                LanguageUtils.showToast(activity, activity.resources.getString(R.string.cam_not_supported))
            }
        }
    }

    // Whether the shown translation is starred
    @JvmField var isBookmarked = false
    // primaryId of the shown translation: text + source name + target name
    @JvmField var primaryId: String? = null
    @JvmField var lastClickTime: Long = 0
    @JvmField var interAd: InterAdPair? = null
    /**
     * speakTranslation treats true as a request to stop the current speech, and resets it to false
     * when it does so.
     */
    @JvmField var isSpeaking = false

    /**
     * The current pair is loaded from preferences in onCreate and replaced in onActivityResult.
     * The codes go to TranslateTask and the recogniser, and the names go to the labels and the
     * detail view.
     */
    var srcLangName: String? = null
    var srcLangCode: String? = null
    var tarLangName: String? = null
    var tarLangCode: String? = null
    // An interstitial every remoteSearchCount translations (0 = none); searchCount counts them
    var remoteSearchCount = 0
    var searchCount = 1
    var historyItems: MutableList<HistoryItem>? = null

    private lateinit var inputViewModel: InputViewModel
    /**
     * A single instance serves as the recogniser's listener. TranslationListener also hands it to
     * the failure runnable, so both failure paths post the same runnable on the same target.
     */
    private val speechListener = SpeechListener(this)
    /**
     * Created on the first call to startSpeechRecognition, reused for later ones, and destroyed in
     * onDestroy.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private var tts: TextToSpeech? = null
    private var installDialog: Dialog? = null
    private var permissionDialog: Dialog? = null
    /**
     * These hold the last translated input, its translation and the target code. Copy, the detail
     * view and speech all read them, and they stay unchanged until the next translation replaces
     * them.
     */
    private var sourceText = ""
    private var translatedText = ""
    private var translationCode = ""

    fun getTranslationViewModel(): InputViewModel = inputViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_input)
        inputViewModel = ViewModelProvider(this).get(InputViewModel::class.java)
        // The engine starts asynchronously and reports to onInit, so the progress listener is
        // attached only after initialisation succeeds.
        tts = TextToSpeech(this, this, "com.google.android.tts")

        val prefs = PrefsHelper.getInstance(this).prefs
        // Each key falls back to a default when it is absent, so a first run uses English to
        // French.
        srcLangName = prefs.getString("src_lang_name", "English")
        srcLangCode = prefs.getString("src_lang_code", "en")
        tarLangName = prefs.getString("tar_lang_name", "French")
        tarLangCode = prefs.getString("tar_lang_code", "fr")
        searchCount = prefs.getInt("search_count_ad", 1)
        // The remote value arrives as a string, for example "3" gives 3, while a value that is not
        // a number, such as "three", gives 0.
        remoteSearchCount = FirebaseRemoteConfig.getInstance().getString("search_count").toIntOrNull() ?: 0
        tv_src_lang_input.text = srcLangName
        tv_tar_lang_input.text = tarLangName

        // Premium users see no premium button, and no interstitial is loaded for them.
        if (LanguageUtils.isPremium(this)) {
            btn_premium_input.visibility = View.GONE
        } else {
            // The lambda classes are passed as Kotlin function types, which needs the unchecked
            // casts.
            @Suppress("UNCHECKED_CAST")
            InterAdsManagerKt.loadInterstitialAd(this, AdPlacement.INTER_AM, true, InterAdLambda(this) as (InterAdPair) -> Unit, NoOpLambda.INSTANCE as () -> Unit, null)
            btn_premium_input.setOnClickListener(PremiumButtonClickListener(this))
        }
        inputViewModel.getHistory(InputHistoryListCallback(this))

        // Microphone and camera permission dialogs
        installDialog = LanguageUtils.createInstallDialog(this)
        // The !! holds because the dialog was assigned on the line above, and all button handlers
        // are attached before the dialog can be shown.
        installDialog!!.findViewById<Button>(R.id.btn_install).setOnClickListener(SharedClickListener(11, installDialog!!, RecordAudioPermissionLambda(this)))
        installDialog!!.findViewById<Button>(R.id.btn_cancel).setOnClickListener(UrlOrDismissListener(4, installDialog!!))
        installDialog!!.setOnKeyListener(BackKeyDismissListener.THIRD)
        // One listener instance serves both the camera button and the permission dialog's install
        // action.
        val cameraClick = CameraClickListener(this)
        permissionDialog = LanguageUtils.createPermissionDialog(this)
        permissionDialog!!.findViewById<Button>(R.id.btn_install).setOnClickListener(SharedClickListener(10, permissionDialog!!, CameraPermissionLambda(cameraClick)))
        permissionDialog!!.findViewById<Button>(R.id.btn_cancel).setOnClickListener(UrlOrDismissListener(5, permissionDialog!!))
        permissionDialog!!.setOnKeyListener(BackKeyDismissListener.FOURTH)

        // The tag passed here comes back as the "source" extra, and onActivityResult uses it to
        // decide which side to update.
        tv_src_lang_input.setOnClickListener { LanguageUtils.openLanguageSelection(this, "Translate From") }
        tv_tar_lang_input.setOnClickListener { LanguageUtils.openLanguageSelection(this, "Translate To") }
        btn_camera_input.setOnClickListener(cameraClick)
        btn_mic_input.setOnClickListener {
            // Without the microphone permission, the dialog is shown instead of starting
            // recognition.
            if (LanguageUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                startSpeechRecognition()
            } else {
                installDialog!!.show()
            }
        }
        btn_translate_input.setOnClickListener { translate() }
        iv_speak_translated_word_detail.setOnClickListener { speakTranslation() }
        btn_copy_input.setOnClickListener {
            PrefsHelper.getInstance(this).putBoolean("is_from_app", true)
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds the translation from the last showTranslationDetail, not the text in
            // the input field.
            clipboard.setPrimaryClip(ClipData.newPlainText("Translated Text", translatedText))
            LanguageUtils.showToast(this, resources.getString(R.string.text_copied))
        }
        btn_detail_input.setOnClickListener {
            LanguageUtils.showTranslation(this, sourceText, translatedText, srcLangName, srcLangCode, tarLangName, translationCode)
        }

        // A missing "text" extra leaves the field empty.
        et_input.setText(intent.getStringExtra("text") ?: "")
        // Only the exact value "mic" starts the speech path, and any other mode or no mode takes
        // the else branch.
        if (intent.getStringExtra("mode") == "mic") {
            RecordAudioPermissionLambda(this).invoke(true)
        } else {
            // Posting defers the runnable until after onCreate returns and the view is in the
            // window.
            et_input.post(UiUpdateRunnable(24, et_input))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_CANCELED is accepted, but a null Intent is ignored.
        if (requestCode == 3 && resultCode != RESULT_CANCELED && data != null) {
            val languageName = data.getStringExtra("language_name")
            val languageCode = data.getStringExtra("language_code")
            val countryCode = data.getStringExtra("country_code")
            // Only the exact value "Translate From" updates the source, and any other or missing
            // value updates the target.
            if (data.getStringExtra("source") == "Translate From") {
                srcLangName = languageName
                srcLangCode = languageCode
                inputViewModel.saveSourceLang(languageName, languageCode, countryCode)
                tv_src_lang_input.text = languageName
            } else {
                tarLangName = languageName
                tarLangCode = languageCode
                inputViewModel.saveTargetLang(languageName, languageCode, countryCode)
                tv_tar_lang_input.text = languageName
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Speech stops when the screen leaves the foreground, while the engine is kept for a later
        // resume.
        tts?.stop()
    }

    override fun onDestroy() {
        // Both engines are released before super.onDestroy, and the safe calls cover a recogniser
        // that was never created.
        tts?.shutdown()
        speechRecognizer?.destroy()
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        // On failure no progress listener is attached, so TtsListener never fires and the speaker
        // icon is never updated by it.
        if (status == TextToSpeech.SUCCESS) {
            tts?.setOnUtteranceProgressListener(TtsListener(this))
        }
    }

    /** Translates the typed text; the result arrives in TranslationListener. */
    fun translate() {
        // The text is captured at call time, and TranslationListener keeps this same value as
        // inputText even if the field changes meanwhile.
        sourceText = et_input.text.toString()
        progress_layout_input.visibility = View.VISIBLE
        // The language codes are also read at call time, so a pair changed while a translation is
        // running applies only to the next one.
        TranslateTask(TranslationListener(this, sourceText), sourceText, srcLangCode, tarLangCode).execute()
    }

    /** Shows a translation (target code, primaryId) with its speaker and star. */
    fun showTranslationDetail(translation: String, tarCode: String, primaryId: String) {
        // These values feed speakTranslation, the copy button and the detail button until the next
        // translation replaces them.
        translatedText = translation
        translationCode = tarCode
        tv_translation_input.text = translation
        layout_result_input.visibility = View.VISIBLE
        inputViewModel.tintSpeakerIcon(this, LanguageUtils.isSpeechSupported(tarCode), iv_speak_translated_word_detail)
        LanguageUtils.loadBookmarkColor(this, primaryId, BookmarkStateLambda(this, translation, tarCode, primaryId))
        // A new listener is set on each call, so the star always acts on the translation shown
        // last.
        iv_bookmark_star_detail.setOnClickListener(BookmarkClickListener(this, translation, tarCode, primaryId))
    }

    fun startSpeechRecognition() {
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
            speechRecognizer!!.setRecognitionListener(speechListener)
        }
        val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Recognition uses the source language, so the recognised text matches what translate()
        // expects.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, srcLangCode)
        speechRecognizer!!.startListening(recognizerIntent)
    }

    /**
     * The method handles three cases: a target language without speech support gets a toast,
     * speech already playing is stopped, and otherwise the translation is spoken in the target
     * language's locale.
     */
    private fun speakTranslation() {
        if (!LanguageUtils.isSpeechSupported(translationCode)) {
            LanguageUtils.showToast(this, resources.getString(R.string.speaker_not_available))
        } else if (isSpeaking) {
            tts?.stop()
            isSpeaking = false
            iv_speak_translated_word_detail.setImageResource(R.drawable.ic_speaker_white)
        } else {
            tts?.language = LanguageUtils.getLocale(translationCode)
            val params = HashMap<String, String>()
            // With this form of speak, TextToSpeech reports progress to TtsListener only when an
            // utterance id is set.
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
            // QUEUE_FLUSH drops anything queued, so a new tap replaces earlier speech instead of
            // queuing behind it.
            tts?.speak(translatedText, TextToSpeech.QUEUE_FLUSH, params)
        }
    }

    /** The camera button: opens the camera screen, or first asks for the permission. */
    class CameraClickListener(@JvmField val activity: UserInputActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Without the camera permission, the permission dialog set up in onCreate is shown, so
            // clicks must come after onCreate.
            if (LanguageUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                openCamera(activity)
            } else {
                activity.permissionDialog!!.show()
            }
        }
    }

    /** Result of TranslateTask for inputText. */
    class TranslationListener(@JvmField val outer: UserInputActivity, @JvmField val inputText: String) : TranslateTask.TranslateListener {
        override fun onTranslationReady(translatedText: String) {
            // The result is handed to the UI thread through runOnUiThread, whichever thread
            // delivers it.
            outer.runOnUiThread(ActionRunnable(2, this, translatedText))
        }

        override fun onTranslationFailed() {
            // The runnable and target here are the same ones SpeechListener.onError posts for
            // network errors, so both failures are handled alike.
            outer.runOnUiThread(UiUpdateRunnable(21, outer.speechListener))
        }
    }

    /** Speech input: the recognised text is translated. */
    class SpeechListener(@JvmField val outer: UserInputActivity) : RecognitionListener {
        override fun onResults(results: Bundle?) {
            // The first entry in the list is the recogniser's best match, and a null or empty list
            // changes nothing.
            val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!matches.isNullOrEmpty()) {
                outer.et_input.setText(matches[0])
                // The cursor move is posted so it runs after setText has updated the field.
                outer.et_input.post(MoveCursorToEndRunnable(outer))
                outer.translate()
            }
        }

        override fun onError(error: Int) {
            // Only the two network errors are handled, and any other recognition error is ignored.
            if (error == SpeechRecognizer.ERROR_NETWORK || error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
                outer.runOnUiThread(UiUpdateRunnable(21, this))
            }
        }

        /**
         * These callbacks are empty but required by RecognitionListener.
         */
        override fun onReadyForSpeech(params: Bundle?) {}

        override fun onBeginningOfSpeech() {}

        override fun onRmsChanged(rmsdB: Float) {}

        override fun onBufferReceived(buffer: ByteArray?) {}

        override fun onEndOfSpeech() {}

        override fun onPartialResults(partialResults: Bundle?) {}

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    /** Keeps the translation's speaker icon and isSpeaking in step with the speech. */
    class TtsListener(@JvmField val outer: UserInputActivity) : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            // TextToSpeech calls these methods off the UI thread, so each one posts its view work
            // through runOnUiThread.
            outer.runOnUiThread(UiUpdateRunnable(23, this))
        }

        override fun onDone(utteranceId: String?) {
            // Done, stop and error all post the same runnable, so every way speech can end leads
            // to one state.
            outer.runOnUiThread(UiUpdateRunnable(22, this))
        }

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            outer.runOnUiThread(UiUpdateRunnable(22, this))
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            outer.runOnUiThread(UiUpdateRunnable(22, this))
        }
    }
}
