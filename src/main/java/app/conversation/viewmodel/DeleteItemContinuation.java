/*
 * Runs the body of deleteItem inside the launched coroutine. It reads the database from the view
 * model only when the body runs and passes the stored id to the DAO's deleteById. When the
 * database or its DAO is null, the delete is skipped without any error. create binds a fresh copy
 * to each completion.
 */
package app.conversation.viewmodel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.database.dao.ConversationDaoImpl;

import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;


/**
 * Deletes one conversation by id. invoke and invokeSuspend run the same delete steps, so a change
 * to one must be made in the other too.
 */
@DebugMetadata(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$deleteItem$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteItemContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   // Read when the body runs, not at construction, so the database present at that moment is the
   // one used.
   public final ConversationViewModel viewModel;
   public final int conversationId;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Continuation completion = (Continuation) continuation;
      Intrinsics.checkNotNullParameter(completion, "completion");
      ConversationViewModel viewModel = this.viewModel;
      int conversationId = this.conversationId;
      completion.getContext();
      Unit unit = Unit.INSTANCE;
      // Unit is never a failure, so this check never throws; it mirrors the check in
      // invokeSuspend.
      ResultKt.throwOnFailure(unit);
      ConversationDataBase database = viewModel.database;
      if (database != null) {
         ConversationDaoImpl dao = database.conversationDao();
         if (dao != null) {
            dao.deleteById(conversationId);
         }
      }
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // result carries the outcome of the step before this one, and a failure is rethrown here
      // before any delete takes place.
      ResultKt.throwOnFailure(result);
      ConversationDataBase database = this.viewModel.database;
      if (database != null) {
         ConversationDaoImpl dao = database.conversationDao();
         if (dao != null) {
            int conversationId = this.conversationId;
            dao.deleteById(conversationId);
         }
      }
      return Unit.INSTANCE;
   }

   public DeleteItemContinuation(ConversationViewModel viewModel, int conversationId, Continuation completion) {
      // Arity 2 matches Function2, since the lambda takes a scope and a continuation.
      super(2, completion);
      this.viewModel = viewModel;
      this.conversationId = conversationId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>) (Continuation) new DeleteItemContinuation(this.viewModel, this.conversationId, completion);
   }
}
