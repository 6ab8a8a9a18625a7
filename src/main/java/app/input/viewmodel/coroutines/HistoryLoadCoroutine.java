/*
 * Hands a loaded history LiveData to the caller's block. It reads the LiveData held in the
 * Ref.ObjectRef it was built with and invokes the block stored on its parent GetHistoryCoroutine
 * with it. create copies the parent and the ref into a fresh instance for each run, and invoke
 * builds that instance and runs invokeSuspend straight away.
 */
package app.input.viewmodel.coroutines;

import kotlin.ResultKt;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.input.viewModel.InputViewModel$getHistory$1$1", f = "InputViewModel.kt", l = {}, m = "invokeSuspend")
public final class HistoryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetHistoryCoroutine parent;
    public final Ref.ObjectRef historyRef;

    public HistoryLoadCoroutine(GetHistoryCoroutine getHistoryCoroutine, Ref.ObjectRef objectRef, Continuation completion) {
        super(2, completion);
        this.parent = getHistoryCoroutine;
        this.historyRef = objectRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HistoryLoadCoroutine(this.parent, this.historyRef, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((HistoryLoadCoroutine) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed value is a failed Result, so the block is not
        // called after an error.
        ResultKt.throwOnFailure(obj);
        Function1 block = this.parent.block;
        // element is read when the body runs, not when the coroutine is built, so it sees whatever
        // the ref holds at that moment.
        LiveData data = (LiveData) this.historyRef.element;
        block.invoke(data);
        return Unit.INSTANCE;
    }
}
