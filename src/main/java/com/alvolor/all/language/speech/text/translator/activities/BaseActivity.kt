/*
 * Applies the app's locale wrapper and a configuration that keeps only the requested uiMode, and
 * manages on-demand module installs behind a progress snackbar. loadAndLaunchModule opens the
 * select-document screen at once if the module is already installed; otherwise it starts an
 * install, and session updates reach moduleInstallListener, which is registered in onResume. While
 * a module downloads or installs, the listener shows or updates the snackbar. On INSTALLED it
 * dismisses the snackbar and, for a single-module session, launches the document screen.
 * showProgressSnackbar and dismissSnackbar share snackbar and isSnackShowing, and installManager
 * must be created in onCreate before onResume uses it.
 */
package com.alvolor.all.language.speech.text.translator.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.TranslateAllApplication
import app.database.dao.ActivityHelper
import app.utils.LanguageUtils

open class BaseActivity : AppCompatActivity() {
    private var snackbar: Snackbar? = null
    var value = true
    /**
     * True from the moment showProgressSnackbar shows a snackbar until dismissSnackbar runs, and
     * it decides whether a new snackbar is built or the existing one's text is rewritten.
     */
    var isSnackShowing = false

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var installManager: SplitInstallManager


    private val moduleInstallListener = SplitInstallStateUpdatedListener { installState ->
        val multipleModulesRequested = installState.moduleNames().size > 1
        // The label is the first language for a language install; otherwise it is the module names
        // joined, e.g. modules a and b give "a - b".
        val moduleNames: String = if (installState.languages().isNotEmpty()) {
            installState.languages().first()
        } else {
            installState.moduleNames().joinToString(" - ")
        }
        // Any status not listed here, such as PENDING or CANCELED, passes through with no action.
        when (installState.status()) {
            // installing
            SplitInstallSessionStatus.INSTALLING -> {
                val progressMessage = getString(R.string.installing, moduleNames)
                showProgressSnackbar(installState)
                snackbar?.setText(progressMessage)
            }
            // downloading
            SplitInstallSessionStatus.DOWNLOADING -> {
                val progressMessage = getString(R.string.downloading, moduleNames)
                showProgressSnackbar(installState)
            }

            // installed
            SplitInstallSessionStatus.INSTALLED -> {
                // For example, one installed module dismisses the snackbar and launches
                // SelectDocumentScreen, while two only dismiss it.
                dismissSnackbar(!multipleModulesRequested)
            }
            // failed
            SplitInstallSessionStatus.FAILED -> {
                val errorMessage = getString(R.string.error_for_module, installState.errorCode(), installState.moduleNames())
                LanguageUtils.showToast(this, errorMessage)
            }
            // requires user confirmation
            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                // Play shows its own confirmation dialog, and the user's answer comes back to this
                // activity's result callback with CONFIRMATION_REQUEST_CODE.
                installManager.startConfirmationDialogForResult(installState, this@BaseActivity, CONFIRMATION_REQUEST_CODE)
            }
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let { configuration ->
            // Keep the requested uiMode, take everything else from the base context
            val uiMode = configuration.uiMode
            // setTo copies every field from the base resources, so the only thing that survives
            // from the override is uiMode.
            configuration.setTo(baseContext.resources.configuration)
            configuration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Makes the code and resources of installed splits reachable from this activity.
        SplitCompat.installActivity(this@BaseActivity)
        super.attachBaseContext(TranslateAllApplication.localeManager?.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.init(this@BaseActivity)
        installManager = SplitInstallManagerFactory.create(this@BaseActivity)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onResume.
        installManager.unregisterListener(moduleInstallListener)
    }

    override fun onResume() {
        super.onResume()
        installManager.registerListener(moduleInstallListener)
    }

    fun launchActivity(className: String) {
        // An explicit intent built from a package and class-name string can target a class inside
        // a module that the base code does not reference directly.
        val intent = Intent().setClassName("com.alvolor.all.language.speech.text.translator", className)
        startActivity(intent)
    }

    fun loadAndLaunchModule(name: String) {
            // When the module is already on the device, no request is made, and
            // dismissSnackbar(true) goes straight to the document screen.
            if (installManager.installedModules.contains(name)) {

                dismissSnackbar(true)
                return
            }

            val request = SplitInstallRequest.newBuilder().addModule(name).build()
            // A request the store cannot take (no Play Store, no network) fails here, not through the listener
            installManager.startInstall(request).addOnFailureListener { error ->
                val errorCode = (error as? SplitInstallException)?.errorCode ?: 0
                LanguageUtils.showToast(this, getString(R.string.error_for_module, errorCode, name))
            }

    }

    fun dismissSnackbar(openDocumentScreen: Boolean) {
        snackbar?.dismiss()
        isSnackShowing = false
        if (openDocumentScreen) {

            launchActivity(SELECT_DOCUMENT_CLASSNAME)
        }
    }

    fun showProgressSnackbar(state: SplitInstallSessionState) {
        val totalBytes = state.totalBytesToDownload().toInt()
        val downloadedBytes = state.bytesDownloaded().toInt()
        val progressText = "Downloading $downloadedBytes of $totalBytes"
        if (!isSnackShowing) {
            // Takes the first child of the content view, or the decor root if content has no
            // child.
            val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: window.decorView.rootView
            rootView?.let {
                // Pick the nearest CoordinatorLayout or content FrameLayout as the snackbar's parent
                snackbar = Snackbar.make(it, progressText, Snackbar.LENGTH_INDEFINITE).setAction("") { }
                // Queue the snackbar; it stays until dismissed unless accessibility asks for a timeout
                snackbar?.show()
                // Set only after snackbar is assigned, so the else branch below can rely on it.
                isSnackShowing =true
            }
        } else {
            // Only reached while isSnackShowing is true, which is set after snackbar was
            // assigned, so the non-null assertion holds until dismissSnackbar clears the flag.
            val snackbarText = snackbar!!.view.findViewById<TextView>(R.id.snackbar_text)
            snackbarText.text = progressText
        }
    }

    companion object {
        /**
         * Tags the confirmation dialog's result so it can be told apart from other activity
         * results.
         */
        private const val CONFIRMATION_REQUEST_CODE = 954
        private const val PACKAGE_NAME = "com.alvolor.all.language.speech.text.translator.ondemand"
        /**
         * The fully qualified class opened by dismissSnackbar(true) and reached through
         * launchActivity.
         */
        const val SELECT_DOCUMENT_CLASSNAME = "com.alvolor.all.language.speech.text.translator.ondemand.selectionTab.SelectDocumentScreen"
    }
}
