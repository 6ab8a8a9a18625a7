package api;

import e0.s1;

public abstract class ClientHolder {
    /**
     * Static and mutable, so every caller shares one s1 until it is reassigned.
     */
    public static s1 sharedInstance;
}
