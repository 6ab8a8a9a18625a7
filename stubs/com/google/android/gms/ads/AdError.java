package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads error (not served by the registry): holds the message of an ad
 * failure. The code and domain are not kept because nothing reads them.
 */
public class AdError {
    private final String message;

    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
