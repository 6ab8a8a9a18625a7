/*
 * Decodes one image on the dispatcher the coroutine was launched on (CameraTranslation launches it
 * on IO) and keeps the result in bitmapHolder. It then switches to the main dispatcher with
 * withContext to run DeliverBitmapCoroutine, which is given this instance. invokeSuspend is a
 * two-pass state machine driven by label. The first pass does the work and may suspend inside
 * withContext; a resumed pass only checks the result and returns Unit.
 */
package app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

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
 * Decodes the image behind uri, then hands the Bitmap (null when the uri holds no readable image)
 * to block on the main thread (DeliverBitmapCoroutine).
 */
@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.utilities.ExtensionsKt$decodeBitMap$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final Function1 block;
    // Filled during the first pass. Each launch goes through create, so each run gets its own
    // holder.
    public final Ref.ObjectRef<Bitmap> bitmapHolder = new Ref.ObjectRef<>();
    // 0 before the work runs and 1 once it has; a resume with 1 skips straight to returning Unit.
    private int label;

    public LoadBitmapCoroutine(Context context, Uri uri, Function1 block, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadBitmapCoroutine(context, uri, block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadBitmapCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, such as an exception raised by
        // the main-thread step.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                bitmapHolder.element = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                // A failing open, such as a missing file, leaves null in the holder, and delivery
                // still runs.
                bitmapHolder.element = null;
            }
            Object done = BuildersKt.withContext(Dispatchers.getMain(), new DeliverBitmapCoroutine(this, null), this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
