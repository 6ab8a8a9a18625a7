/*
 * Handles the reply to a location lookup started on the splash screen. A successful reply with a
 * body has its country code handed, with a fresh counter, to a country search that runs after the
 * countries file is read on the IO dispatcher. Every other outcome (an unsuccessful status, an
 * empty body or a network failure) sends the splash screen straight on to the home screen.
 */
package app.base.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Dispatchers;

import app.utils.ReadCountriesCoroutine;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;
import com.alvolor.all.language.speech.text.translator.models.countriesData.Location;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LocationCallback implements Callback<Location> {
    public final SplashActivity activity;

    public LocationCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(Call<Location> call, Response<Location> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            Location location = response.body();
            if (location != null) {
                String countryCode = location.getCountryCode();
                SplashActivity splashActivity = this.activity;
                // Ref.IntRef lets the search lambda read and update the count it was given,
                // starting from zero.
                Ref.IntRef counter = new Ref.IntRef();
                counter.element = 0;
                CountrySearchLambda countryData = new CountrySearchLambda(splashActivity, countryCode, counter);
                Ref.ObjectRef result = new Ref.ObjectRef<>();
                result.element = null;
                // Reads the countries file in the background and passes it to countryData
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ReadCountriesCoroutine(splashActivity, result, "countries.txt", countryData, null));
                // Returning here leaves the next step to the background read and search rather
                // than to this callback.
                return;
            }
            SplashActivity.proceedToHome(this.activity);
            return;
        }
        SplashActivity.proceedToHome(this.activity);
    }

    @Override
    public void onFailure(Call<Location> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // A failed request does not block startup.
        SplashActivity.proceedToHome(this.activity);
    }
}
