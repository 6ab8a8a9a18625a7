package api;

import retrofit2.Retrofit;

public abstract class ClientHolder {
    /**
     * Static and mutable, so every caller shares one Retrofit until it is reassigned.
     */
    public static Retrofit sharedInstance;

    public static void setSharedInstance(Retrofit retrofit) {
        sharedInstance = retrofit;
    }
}
