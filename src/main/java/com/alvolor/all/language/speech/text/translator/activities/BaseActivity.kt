package com.alvolor.all.language.speech.text.translator.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.alvolor.all.language.speech.text.translator.R
import com.alvolor.all.language.speech.text.translator.TranslateAllApplication
import app.database.dao.ActivityHelper
import app.utils.LanguageUtils

import x.b.c.q

import y.h.b.c.y.w
import y.h.b.c.y.y_2
import y.h.b.c.y.z_2
import y.h.b.d.a.f.b
import y.h.b.d.a.f.c
import y.h.b.d.a.f.d
import y.h.b.d.a.f.e
import y.h.b.d.a.f.h
import y.h.b.d.a.f.j0
import y.h.b.d.a.f.k
import y.h.b.d.a.f.x_2

open class BaseActivity : q() {
    private var snackbar: Snackbar? = null
    var value = true
    var isSnackShowning = false

    private lateinit var Installmanager: b


    private val moduleInstallListener = e { installState ->
        val multipleModulesRequested = installState.c().size > 1
        val moduleNames: String = if (installState.b().isNotEmpty()) {
            installState.b().first()
        } else {
            installState.c().joinToString(" - ")
        }
        when (installState.b) {
            // installing
            4 -> {
                val progressMessage = getString(R.string.installing, moduleNames)
                showProgressSnackbar(installState)
            }
            // downloading
            2 -> {
                val progressMessage = getString(R.string.downloading, moduleNames)
                showProgressSnackbar(installState)
            }

            // installed
            5 -> {
                dismissSnackbar(!multipleModulesRequested)
            }
            // failed
            6 -> {
                val errorMessage = getString(R.string.error_for_module, installState.c, installState.c())
                LanguageUtils.showMessage(this, errorMessage)
            }
            // requires user confirmation
            8 -> {
                Installmanager.a(installState, this@BaseActivity, CONFIRMATION_REQUEST_CODE)
            }
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let { configuration ->
            // Keep the requested uiMode, take everything else from the base context
            val uiMode = configuration.uiMode
            // setTo overwrites uiMode as well, so it is read first and restored afterwards.
            configuration.setTo(baseContext.resources.configuration)
            configuration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        y.h.b.d.a.e.a.b(this@BaseActivity)
        super.attachBaseContext(TranslateAllApplication.localeManager?.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.init(this@BaseActivity)
        // Create the shared split install component once, then take its manager
        val component: x_2 = synchronized(j0::class.java) {
            // Locking on the class keeps activities created concurrently from building two
            // components.
            if (j0.a == null) {
                // The shared component outlives this activity, so the application context is
                // preferred over the activity.
                val module = k(applicationContext ?: this)
                y.h.b.c.a.c0(module, k::class.java)
                j0.a = x_2(module)
            }
            j0.a
        }
        // Assigned here only; onResume and onDestroy use it, so calling them before onCreate
        // throws UninitializedPropertyAccessException.
        Installmanager = component.k.zza()
    }

    override fun onDestroy() {
        super.onDestroy()

        Installmanager.d(moduleInstallListener)
    }

    override fun onResume() {
        super.onResume()
        Installmanager.e(moduleInstallListener)
    }

    fun launchActivity(className: String) {
        // The class resolves only under this fixed package name.
        val intent = Intent().setClassName("com.alvolor.all.language.speech.text.translator", className)
        startActivity(intent)
    }

    fun loadAndLaunchModule(name: String) {
            // A name already in this collection skips the request and goes straight to the
            // document screen.
            if (Installmanager.c().contains(name)) {

                dismissSnackbar(true)
                return
            }

            val builder = c()
            builder.a.add(name)
            val request = d(builder)
            Installmanager.b(request)

    }

    fun dismissSnackbar(value: Boolean) {
        snackbar?.a(3)
        isSnackShowning = false
        // True also opens the document screen; false only hides the snackbar.
        if (value) {

            launchActivity(SELECT_DOCUMENT_CLASSNAME)
        }
    }

    fun showProgressSnackbar(states: h) {
        // toInt keeps only the low 32 bits, so sizes past Int.MAX_VALUE show wrapped values; e.g.
        // 1048576 of 5242880 prints "Downloading 1048576 of 5242880".
        val downloadsizeint = states.e.toInt()
        val currentdownloadint = states.d.toInt()
        val downloadcom = "Downloading $currentdownloadint of $downloadsizeint"
        // The snackbar is built once per showing; later progress updates only rewrite its message
        // text.
        if (!isSnackShowning) {
            val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: window.decorView.rootView
            rootView?.let {
                // Pick the nearest CoordinatorLayout or content FrameLayout as the snackbar's parent
                var candidate: View? = it
                var parentGroup: ViewGroup? = null
                // Walks up from the first content child: a CoordinatorLayout or the frame with id
                // android.R.id.content ends the search, while any other FrameLayout is only
                // remembered, so the highest such frame wins if neither is reached.
                while (candidate != null) {
                    if (candidate is CoordinatorLayout) {
                        parentGroup = candidate
                        break
                    }
                    if (candidate is FrameLayout) {
                        if (candidate.id == android.R.id.content) {
                            parentGroup = candidate
                            break
                        }
                        parentGroup = candidate
                    }
                    val parent = candidate.parent
                    candidate = if (parent is View) parent else null
                }
                if (parentGroup == null) {
                    // Reached only when no FrameLayout or CoordinatorLayout exists among the
                    // ancestors.
                    throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                }
                val context = parentGroup.context
                val inflater = LayoutInflater.from(context)
                val styledAttributes = context.obtainStyledAttributes(Snackbar.r)
                val buttonStyleId = styledAttributes.getResourceId(0, -1)
                val textViewStyleId = styledAttributes.getResourceId(1, -1)
                // Both ids are read before recycling; the TypedArray cannot be used afterwards.
                styledAttributes.recycle()
                // The mtrl layout is used only when the theme supplies both style attributes;
                // otherwise the design layout.
                val contentLayout = inflater.inflate(
                    if (buttonStyleId != -1 && textViewStyleId != -1) R.layout.mtrl_layout_snackbar_include
                    else R.layout.design_layout_snackbar_include,
                    parentGroup,
                    false
                ) as SnackbarContentLayout
                val newSnackbar = Snackbar(context, parentGroup, contentLayout, contentLayout)
                (newSnackbar.f.getChildAt(0) as SnackbarContentLayout).messageView.text = downloadcom
                // With h at -2 the duration check below is skipped and timeout stays -2.
                newSnackbar.h = -2
                snackbar = newSnackbar

                val actionListener = View.OnClickListener { }
                val actionView = (newSnackbar.f.getChildAt(0) as SnackbarContentLayout).actionView
                if (!TextUtils.isEmpty("")) {
                    newSnackbar.t = true
                    actionView.visibility = View.VISIBLE
                    actionView.text = ""
                    actionView.setOnClickListener(w(newSnackbar, actionListener))
                } else {
                    actionView.visibility = View.GONE
                    actionView.setOnClickListener(null)
                    newSnackbar.t = false
                }

                // Queue the snackbar; it stays until dismissed unless accessibility asks for a timeout
                snackbar?.let { current ->
                    val manager = z_2.b()
                    var timeout = -2
                    val duration = current.h
                    if (duration != -2) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val contentFlags = if (current.t) 4 else 0
                            timeout = current.s.getRecommendedTimeoutMillis(duration, contentFlags or 1 or 2)
                        } else if (!current.t || !current.s.isTouchExplorationEnabled) {
                            timeout = duration
                        }
                    }
                    val callback = current.q
                    synchronized(manager.b) {
                        if (manager.c(callback)) {
                            val record = manager.d
                            record.b = timeout
                            manager.c.removeCallbacksAndMessages(record)
                            manager.g(manager.d)
                        } else {
                            if (manager.d(callback)) {
                                manager.e.b = timeout
                            } else {
                                manager.e = y_2(timeout, callback)
                            }
                            val record = manager.d
                            if (record == null || !manager.a(record, 4)) {
                                manager.d = null
                                manager.h()
                            }
                        }
                    }
                }
                // Set last so the next progress call takes the text-update branch instead of
                // building a second snackbar.
                isSnackShowning =true
            }
        } else {
            // Only reached while isSnackShowning is true, which is set after snackbar was
            // assigned, so the non-null assertion holds until dismissSnackbar clears the flag.
            val updateview = snackbar!!.f.findViewById<TextView>(R.id.snackbar_text)
            updateview.text = downloadcom
        }
    }

    companion object {
        /**
         * Passed with the install state when the confirmation state is reported.
         */
        private const val CONFIRMATION_REQUEST_CODE = 954
        private const val PACKAGE_NAME = "com.alvolor.all.language.speech.text.translator.ondemand"
        const val SELECT_DOCUMENT_CLASSNAME = "com.alvolor.all.language.speech.text.translator.ondemand.selectionTab.SelectDocumentScreen"
    }
}
