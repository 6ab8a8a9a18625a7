/*
 * Runs a two-step coroutine. It reads the translation DAO's observable list on whatever dispatcher
 * launched it, then switches to the main dispatcher so HistoryLoadCoroutine can use that list. The
 * label field keeps the list from being queried a second time when the coroutine resumes after
 * withContext suspends.
 */
package app.input.viewmodel.coroutines;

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
 * Takes the live list of all translations from the view model's database, then hands it to block
 * on the main thread (HistoryLoadCoroutine).
 */
@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.input.viewModel.InputViewModel$getHistory$1", f = "InputViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputViewModel viewModel;
    public final Function1 block;
    // 0 before the first step and 1 after it. It is set before suspending, so a resume skips
    // straight to the end.
    private int label;

    public GetHistoryCoroutine(InputViewModel inputViewModel, Function1 block, Continuation completion) {
        super(2, completion);
        this.viewModel = inputViewModel;
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets a fresh instance that shares viewModel and block but begins with label
        // 0.
        return (Continuation<Unit>) (Continuation) new GetHistoryCoroutine(this.viewModel, this.block, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((GetHistoryCoroutine) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Ref.ObjectRef historyRef = new Ref.ObjectRef();
            // The reference is boxed in a Ref.ObjectRef so the nested main-thread coroutine can
            // read it through a field.
            historyRef.element = this.viewModel.database.translationDao().observeAllTranslations();
            Object done = BuildersKt.withContext(Dispatchers.getMain(), new HistoryLoadCoroutine(this, historyRef, null), this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
