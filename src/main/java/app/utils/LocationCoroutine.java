package app.utils;

import app.database.dao.ActivityHelper;

import com.alvolor.all.language.speech.text.translator.models.countriesData.Countries;

@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getLocation$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class LocationCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final ReadCountriesCoroutine host;

    // The arity 2 passed to super matches c(scope, continuation).
    public LocationCoroutine(ReadCountriesCoroutine readCountriesCoroutine, a0.l.e completion) {
        super(2, completion);
        this.host = readCountriesCoroutine;
    }

    @Override
    public final a0.l.e<a0.j> e(Object obj, a0.l.e<?> completion) {
        a0.o.b.d.e(completion, "completion");
        return (a0.l.e<a0.j>) (a0.l.e) new LocationCoroutine(this.host, completion);
    }

    @Override // a0.o.a.c
    public final Object c(Object scope, Object continuation) {
        a0.l.e completion = (a0.l.e) continuation;
        a0.o.b.d.e(completion, "completion");
        ReadCountriesCoroutine readCountriesCoroutine = this.host;
        // c runs the same body as g directly. A change to one must be made in the other too.
        completion.a();
        a0.j unit = a0.j.a;
        ActivityHelper.throwOnFailure(unit);
        Countries countries = (Countries) readCountriesCoroutine.holder.m;
        // A null Countries is skipped, so block never sees null and is simply not called.
        if (countries != null) {
            readCountriesCoroutine.block.d(countries);
        }
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        ActivityHelper.throwOnFailure($result);
        ReadCountriesCoroutine readCountriesCoroutine = this.host;
        Countries countries = (Countries) readCountriesCoroutine.holder.m;
        // Same null rule as in c: block runs only when countries were found.
        if (countries != null) {
            readCountriesCoroutine.block.d(countries);
        }
        return a0.j.a;
    }
}
