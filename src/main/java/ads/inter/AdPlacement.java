/*
 * Lists six interstitial placements, each as an AM and FB pair.
 */
package ads.inter;

public enum AdPlacement {
    SPLASH_INTER_AM,
    SPLASH_INTER_FB,

    INTER_AM,
    INTER_FB,

    INTER_OCR_AM,
    INTER_OCR_FB,
}
