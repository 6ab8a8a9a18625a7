package app.base.listeners;

import a0.o.b.d;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import y.b.a.a.b;

public final class MainPremiumListener implements b {
    public final MainActivity activity;

    public MainPremiumListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(y.b.a.a.e result) {
        d.e(result, "it");
        PrefsHelper.getInstance(this.activity).putBoolean2("is_premium", true);
        this.activity.updateToolbarRipple();
    }
}
