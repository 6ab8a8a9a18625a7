package app.base.listeners;

import a0.o.b.d;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;

import y.b.a.a.b;

public final class PremiumPurchaseListener implements b {
    public final SplashActivity activity;

    public PremiumPurchaseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(y.b.a.a.e result) {
        d.e(result, "it");
        PrefsHelper.getInstance(this.activity).putBoolean2("is_premium", true);
    }
}
