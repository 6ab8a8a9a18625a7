/*
 * A Kotlin suspend lambda with a single integer label. On first entry it inserts the conversation
 * through the DAO on the launching dispatcher. It then moves to the main dispatcher, where
 * InsertConversationContinuation invokes block. When withContext suspends, COROUTINE_SUSPENDED is
 * passed up. A later re-entry sees label 1 and returns Unit without inserting again.
 */
package app.conversation.viewmodel;

import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Writes one conversation turn, then reports on the main thread through block
 * (InsertConversationContinuation).
 */
@DebugMetadata(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$insertConversation$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InsertConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ConversationViewModel viewModel;
   public final ConversationModel conversation;
   public final Function1 block;
   private int label;

   public InsertConversationCoroutine(ConversationViewModel viewModel, ConversationModel conversation, Function1 block, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.conversation = conversation;
      this.block = block;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets its own instance carrying the same view model, conversation and block,
      // with a fresh label.
      return (Continuation<Unit>) (Continuation) new InsertConversationCoroutine(this.viewModel, this.conversation, this.block, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds the instance for this launch and runs its body with Unit as the starting result.
      return ((InsertConversationCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A resumed failure, such as an exception thrown on the main dispatcher, is rethrown here.
      ResultKt.throwOnFailure(result);
      // Setting label to 1 before the insert means a resumed coroutine never writes the row twice.
      if (label == 0) {
         label = 1;
         // The insert completes before the switch to main, so block runs only after the write
         // returns. If insert throws, block is never reached.
         viewModel.database.conversationDao().insert(conversation);
         Object done = BuildersKt.withContext(Dispatchers.getMain(), new InsertConversationContinuation(this, null), this);
         // When suspended, the result comes back later through re-entry with label 1.
         if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return done;
         }
      }
      return Unit.INSTANCE;
   }
}
