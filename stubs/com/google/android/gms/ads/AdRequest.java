package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request (not served by the registry): a request carries no
 * targeting, since no ad server is asked.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        /** Test devices only matter to a real ad server, so the id is not kept. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
