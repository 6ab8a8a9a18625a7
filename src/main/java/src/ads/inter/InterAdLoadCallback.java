package ads.inter;

import com.welsavel.adsmanager.InterAdPair;

import android.os.RemoteException;

import java.util.Objects;

import y.h.b.b.a.l;
import y.h.b.b.h.a.b1;
import y.h.b.b.h.a.i5;
import y.h.b.b.h.a.q0;

public final class InterAdLoadCallback extends y.h.b.b.a.x.b {


    public final InterAdsConfig config;

    public final a0.o.a.b onAdLoaded;

    public InterAdLoadCallback(InterAdsConfig config, a0.o.a.b onAdLoaded) {
        this.config = config;
        this.onAdLoaded = onAdLoaded;
    }

    @Override
    public void a(l error) {
        a0.o.b.d.e(error, "p0");
        // Failures are only logged; onAdLoaded is not called on this path.
        f0.a.b.a("onFailed" + " Inter AM " + error.b);
    }

    @Override
    public void b(Object loadedAd) {
        y.h.b.b.a.x.a ad = (y.h.b.b.a.x.a) loadedAd;
        a0.o.b.d.e(ad, "ad");
        // The local copy shadows the field; requireNonNull throws if it is null.
        InterAdsConfig config = this.config;
        Objects.requireNonNull(config);
        InterAdsCallback interAdsCallback = new InterAdsCallback(config);
        // Throws ClassCastException if the loaded ad is not an i5.
        i5 adImpl = (i5) ad;
        try {
            if (false) throw (RemoteException) null;
            b1 delegate = adImpl.c;
            // With no delegate, no callback is attached, yet onAdLoaded below still fires.
            if (delegate != null) {
                delegate.o(new q0(interAdsCallback));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged, and onAdLoaded is still notified.
            y.h.b.b.d.q.d.O1("#007 Could not call remote method.", e);
        }


        if (onAdLoaded != null)
            onAdLoaded.d(new InterAdPair(ad));
    }


}
