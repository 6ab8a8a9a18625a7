/*
 * A coroutine step that hands the Countries stored in its host's holder to the host's block.
 * create builds a fresh copy bound to a new completion while sharing the same host, and invoke or
 * invokeSuspend runs the body. The holder is read when the body runs, not when the step is built,
 * so a value stored in it later is still seen.
 */
package app.utils;

import kotlin.ResultKt;


import com.alvolor.all.language.speech.text.translator.models.countriesData.Countries;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getLocation$1$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class DeliverCountriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies both holder and block. The holder's element must be a Countries or null, since the
    // cast in the body throws for any other type.
    public final ReadCountriesCoroutine host;

    // The arity 2 passed to super matches invoke(scope, continuation).
    public DeliverCountriesCoroutine(ReadCountriesCoroutine readCountriesCoroutine, Continuation completion) {
        super(2, completion);
        this.host = readCountriesCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DeliverCountriesCoroutine(this.host, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        ReadCountriesCoroutine readCountriesCoroutine = this.host;
        // invoke runs the same body as invokeSuspend directly. A change to one must be made in the
        // other too.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed result, so this check cannot throw here.
        ResultKt.throwOnFailure(unit);
        Countries countries = (Countries) readCountriesCoroutine.holder.element;
        if (countries != null) {
            readCountriesCoroutine.block.invoke(countries);
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the holder is read, and block is then not called.
        ResultKt.throwOnFailure(result);
        ReadCountriesCoroutine readCountriesCoroutine = this.host;
        Countries countries = (Countries) readCountriesCoroutine.holder.element;
        // Same null rule as in invoke: block runs only when countries were found.
        if (countries != null) {
            readCountriesCoroutine.block.invoke(countries);
        }
        return Unit.INSTANCE;
    }
}
