package com.welsavel.adsmanager;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.alvolor.all.language.speech.text.translator.R;

import ads.inter.AdPlacement;
import ads.inter.InterAdLoadCallback;
import ads.inter.InterAdsConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterAdsManagerKt {

    /**
     * interstitial admob ad helper
     *
     * @param placement which ad unit id is requested
     * @param reloadAfterClose  loads the next ad once this one is closed
     * @param loaded    is called with the loaded ad
     * @param dismissed is called after ad is dismissed
     * @param tag       not used
     */
    @Keep
    public static final void loadInterstitialAd(Context context, AdPlacement placement, boolean reloadAfterClose,
            Function1<? super InterAdPair, Unit> loaded, Function0<Unit> dismissed, String tag) {
        // The helper takes dismissed before reloadAfterClose, so the arguments are reordered here;
        // tag is dropped.
        newAMInterstitialAd(context, placement, dismissed, reloadAfterClose, loaded);
    }

    static void newAMInterstitialAd(Context context, AdPlacement placement, Function0<Unit> adsClosed,
            boolean reloadAfterClose, Function1<? super InterAdPair, Unit> loaded) {
        // The config bundles these inputs and goes to the load callback along with loaded.
        InterAdsConfig config = new InterAdsConfig(context, adsClosed, reloadAfterClose, placement, loaded);
        // pick the ad unit id string by placement ordinal
        int ordinal = placement.ordinal();
        String adId;
        // Ordinal 0 gets the splash id, 2 the general inter id, and every other ordinal, 4
        // included, the ocr id; reordering the AdPlacement constants changes which unit is
        // requested.
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    adId = context.getString(R.string.ocr_inter_am);
                } else {
                    adId = context.getString(R.string.ocr_inter_am);
                }
            } else {
                adId = context.getString(R.string.inter_am);
            }
        } else {
            adId = context.getString(R.string.splash_inter_am);
        }
        InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterAdLoadCallback(config, loaded));
    }
}
