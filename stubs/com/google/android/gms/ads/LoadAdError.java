package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads load error (not served by the registry): an AdError passed to
 * onAdFailedToLoad. The stand-in loads never fail, so nothing outside this package creates one.
 */
public class LoadAdError extends AdError {
    LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
