package app.subscription;

import a0.o.b.d;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.subscription.SubscriptionScreen;

import y.b.a.a.b;
import y.b.a.a.e;

public final class PremiumActivationListener implements b {

    public final SubscriptionScreen screen;

    @Override
    public final void a(e billingResult) {

        d.e(billingResult, "it");

        if (billingResult.a == 0) {
            PrefsHelper.getInstance(screen).putBoolean2("is_premium", true);
        }
        screen.finish();
    }

    public PremiumActivationListener(SubscriptionScreen subscriptionScreen) {
        this.screen = subscriptionScreen;
    }
}
