package com.welsavel.adsmanager;

/**
 * A loaded interstitial ad, kept until it is shown.
 */
public final class InterAdPair {
}
