package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads native ad options (not served by the registry): the app sets
 * no options, so the object is empty.
 */
public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
