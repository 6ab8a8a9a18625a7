package app.base.listeners;

import a0.o.b.d;
import a0.o.b.g;

import app.database.dao.ActivityHelper;
import app.utils.ReadCountriesCoroutine;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;
import com.alvolor.all.language.speech.text.translator.models.countriesData.Location;

import e0.h;
import e0.k;
import e0.q1;

public final class LocationCallback implements k<Location> {
    public final SplashActivity activity;

    public LocationCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(h<Location> call, q1<Location> response) {
        d.e(call, "call");
        d.e(response, "response");
        if (response.a()) {
            Location location = response.b;
            if (location != null) {
                String countryCode = location.getCountryCode();
                SplashActivity splashActivity = this.activity;
                g counter = new g();
                counter.m = 0;
                CountryDataCallback countryData = new CountryDataCallback(splashActivity, countryCode, counter);
                a0.o.b.h result = new a0.o.b.h<>();
                result.m = null;
                // Reads the countries file in the background and passes it to countryData
                ActivityHelper.launch(ActivityHelper.createScope(b0.a.e0_2.b), null, 0,
                        new ReadCountriesCoroutine(splashActivity, result, "countries.txt", countryData, null), 3, null);
                return;
            }
            SplashActivity.proceedToHome(this.activity);
            return;
        }
        SplashActivity.proceedToHome(this.activity);
    }

    @Override
    public void b(h<Location> call, Throwable throwable) {
        d.e(call, "call");
        d.e(throwable, "t");
        SplashActivity.proceedToHome(this.activity);
    }
}
