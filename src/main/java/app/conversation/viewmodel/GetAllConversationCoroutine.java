/*
 * A Kotlin suspend lambda whose single integer label tracks progress. On first entry it reads the
 * conversation list from the DAO on the dispatcher that launched it. It then switches to the main
 * dispatcher with withContext, where LoadConversationsContinuation receives the list through a
 * shared Ref. If withContext suspends, COROUTINE_SUSPENDED is returned. The coroutine later
 * re-enters with label 1 and simply returns Unit.
 */
package app.conversation.viewmodel;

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
 * Takes the live list of all conversation turns from the database, then hands it to block on the
 * main thread (LoadConversationsContinuation).
 */
@DebugMetadata(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$getAllConversation$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetAllConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ConversationViewModel viewModel;
   public final Function1 block;
   private int label;

   public GetAllConversationCoroutine(ConversationViewModel viewModel, Function1 block, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.block = block;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A fresh instance is made per launch, so each run has its own label starting at 0.
      return (Continuation<Unit>) (Continuation) new GetAllConversationCoroutine(this.viewModel, this.block, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates a new coroutine instance and starts it with Unit as the initial result.
      return ((GetAllConversationCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine is resumed with a failure, for example an exception from withContext,
      // that exception is rethrown here.
      ResultKt.throwOnFailure(result);
      // Label 0 means first entry. After a resume the label is 1, the body is skipped and Unit is
      // returned.
      if (label == 0) {
         label = 1;
         Ref.ObjectRef dataListRef = new Ref.ObjectRef();
         // The Ref wrapper lets the main-thread continuation read the list fetched here without
         // another query.
         dataListRef.element = viewModel.database.conversationDao().getAllConversations();
         // The null argument is the continuation's completion; withContext supplies the real one.
         Object done = BuildersKt.withContext(Dispatchers.getMain(), new LoadConversationsContinuation(this, dataListRef, null), this);
         if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return done;
         }
      }
      return Unit.INSTANCE;
   }
}
