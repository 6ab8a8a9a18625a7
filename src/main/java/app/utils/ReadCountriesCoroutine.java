/*
 * Parses a JSON asset into a Countries object with Gson and stores it in a holder that the caller
 * passes in and can read afterwards. It then switches to the main dispatcher with withContext to
 * run DeliverCountriesCoroutine, which is given this instance. As in the bitmap loader, label
 * drives a two-pass invokeSuspend: the first pass reads and may suspend, and a resumed pass
 * returns Unit.
 */
package app.utils;

import android.content.Context;

import com.alvolor.all.language.speech.text.translator.models.countriesData.Countries;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads the countries asset into holder, then hands it to block on the main thread
 * (DeliverCountriesCoroutine).
 */
@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$getLocation$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class ReadCountriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    // Shared with the caller: create hands the same reference to each new instance, so the result
    // written here is visible outside.
    public final Ref.ObjectRef holder;
    public final String fileName;
    public final Function1 block;
    private int label;

    public ReadCountriesCoroutine(Context context, Ref.ObjectRef holder, String fileName, Function1 block, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.holder = holder;
        this.fileName = fileName;
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReadCountriesCoroutine(context, holder, fileName, block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadCountriesCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // The reader closes the asset stream on every exit, and the text is read as UTF-8.
            try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
                holder.element = new Gson().fromJson(reader, Countries.class);
            } catch (Exception e) {
                // Any failure, such as a missing asset or malformed JSON, is only printed. holder
                // keeps whatever it held before, and delivery still runs.
                e.printStackTrace();
            }
            Object done = BuildersKt.withContext(Dispatchers.getMain(), new DeliverCountriesCoroutine(this, null), this);
            // When withContext suspends, the marker is returned and the coroutine later resumes
            // with label 1.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
