/*
 * The final step of an insert, which tells the caller the row is done by calling the block on the
 * parent InsertConversationCoroutine. It holds no state beyond the parent, so every copy made by
 * create calls the same block. The value passed is always Boolean.TRUE, and no path passes FALSE.
 */
package app.conversation.viewmodel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


/**
 * In invokeSuspend, a failed result is rethrown before block is reached, so block is not called
 * for a failure.
 */
@DebugMetadata(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$insertConversation$1$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InsertConversationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   // block is read from the parent each time the body runs, not kept in a field here.
   public final InsertConversationCoroutine parent;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Continuation completion = (Continuation) continuation;
      Intrinsics.checkNotNullParameter(completion, "completion");
      InsertConversationCoroutine parent = this.parent;
      completion.getContext();
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(unit);
      parent.block.invoke(Boolean.TRUE);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Must stay the same as the value passed in invoke.
      this.parent.block.invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   public InsertConversationContinuation(InsertConversationCoroutine parent, Continuation completion) {
      super(2, completion);
      this.parent = parent;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies share the parent and therefore the same block.
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>) (Continuation) new InsertConversationContinuation(this.parent, completion);
   }
}
