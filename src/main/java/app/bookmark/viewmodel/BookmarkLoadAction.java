package app.bookmark.viewmodel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.LiveData;


@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.bookmark.viewModel.BookMarkViewModel$getBookmark$1$1", f = "BookMarkViewModel.kt", l = {}, m = "invokeSuspend")
public final class BookmarkLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkLoader loader;
    public final Ref.ObjectRef liveDataHolder;

    @Override
    public final Object invoke(Object p1, Object continuation) {
        Continuation completion = (Continuation)continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure goes first so a thrown failure skips onLoaded. The holder's element must be
        // a LiveData, or the cast below throws.
        ResultKt.throwOnFailure(obj);
        // Hands the loaded LiveData to the loader's callback.
        loader.onLoaded.invoke((LiveData) this.liveDataHolder.element);
        return Unit.INSTANCE;
    }

    public BookmarkLoadAction(BookmarkLoader loader, Ref.ObjectRef liveDataHolder, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.liveDataHolder = liveDataHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The fresh instance shares loader and holder with this one. Only the completion
        // changes, and value is ignored.
        return new BookmarkLoadAction(this.loader, this.liveDataHolder, completion);
    }
}
