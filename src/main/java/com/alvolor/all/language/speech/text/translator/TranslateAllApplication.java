/*
 * Application object that sets up the app-wide language wrapper, Firebase and the language tables.
 * It also keeps interstitial ad state that any activity can read or change. attachBaseContext runs
 * before onCreate and creates the static localeManager, which onConfigurationChanged reapplies to
 * this context on every configuration change. onCreate starts Firebase, loads the languages and
 * stores the analytics instance in a static field.
 */
package com.alvolor.all.language.speech.text.translator;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.welsavel.adsmanager.InterAdPair;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.utils.LanguageContextWrapper;
import app.utils.LanguageUtils;

import java.util.Objects;

import com.google.android.play.core.splitcompat.SplitCompatApplication;
import com.google.firebase.FirebaseApp;

@Keep
public final class TranslateAllApplication extends SplitCompatApplication
{

    /**
     * These are held on the application so the loaded flag and the ad pair outlive any single
     * activity. The getters and setters below are their only access.
     */
    private boolean isAdLoaded = false;


    private InterAdPair globalAdPair = null;

    public static LanguageContextWrapper localeManager = null;

    /** Stands for the companion that callers check before they read localeManager. */
    public static final Object Companion = new Object();


    public static FirebaseAnalytics fireBaseInstance;

    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        localeManager = new LanguageContextWrapper(base);
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Fails fast if attachBaseContext never ran, because that method sets localeManager before
        // any configuration callback can arrive.
        Objects.requireNonNull(localeManager);
        localeManager.wrap(this);
    }

    public final InterAdPair getGlobalAdPair()
    {
        return globalAdPair;
    }

    public final boolean isAdLoaded()
    {
        return isAdLoaded;
    }

    public final void setGlobalAdPair(InterAdPair globalInterstitialAd)
    {
        this.globalAdPair = globalInterstitialAd;
    }

    public final void setAdLoaded(boolean isAdLoaded)
    {
        this.isAdLoaded = isAdLoaded;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        LanguageUtils.getLanguages();
        LanguageUtils.initialize();
        fireBaseInstance = FirebaseAnalytics.getInstance(this);
    }

}
