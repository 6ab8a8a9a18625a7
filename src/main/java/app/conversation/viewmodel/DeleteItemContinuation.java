package app.conversation.viewmodel;

import a0.j;
import a0.l.o.a.h;

import app.database.dao.ActivityHelper;
import app.database.dao.ConversationDaoImpl;

import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;

import x.t.a0_2;

/**
 * Deletes one conversation by id. c and g run the same delete steps, so a change to one must be
 * made in the other too.
 */
@a0.l.o.a.e(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$deleteItem$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteItemContinuation extends h implements a0.o.a.c {

   public final ConversationViewModel viewModel;
   public final int conversationId;

   @Override
   public final Object c(Object scope, Object continuation) {
      a0.l.e completion = (a0.l.e) continuation;
      a0.o.b.d.e(completion, "completion");
      ConversationViewModel viewModel = this.viewModel;
      int conversationId = this.conversationId;
      completion.a();
      j unit = j.a;
      ActivityHelper.checkResult(unit);
      ConversationDataBase database = viewModel.database;
      // With no database or dao, nothing is deleted and no error is raised.
      if (database != null) {
         ConversationDaoImpl dao = database.conversationDao();
         if (dao != null) {
            dao.database.b();
            x.v.a.f statement = dao.deleteStatement.a();
            // The id is bound to the first placeholder, since statement indexes start at 1.
            statement.U(1, conversationId);
            dao.database.c();
            try {
               statement.s();
               dao.database.n();
            } finally {
               dao.database.f();
               // release the shared prepared statement
               a0_2 deleteStatement = dao.deleteStatement;
               if (statement == deleteStatement.c) {
                  deleteStatement.a_3.set(false);
               }
            }
         }
      }
      return unit;
   }

   @Override
   public final Object g(Object result) {
      ActivityHelper.checkResult(result);
      ConversationDataBase database = this.viewModel.database;
      if (database != null) {
         ConversationDaoImpl dao = database.conversationDao();
         if (dao != null) {
            int conversationId = this.conversationId;
            dao.database.b();
            x.v.a.f statement = dao.deleteStatement.a();
            statement.U(1, conversationId);
            dao.database.c();
            try {
               statement.s();
               dao.database.n();
            } finally {
               dao.database.f();
               // release the shared prepared statement
               a0_2 deleteStatement = dao.deleteStatement;
               if (statement == deleteStatement.c) {
                  deleteStatement.a_3.set(false);
               }
            }
         }
      }
      return j.a;
   }

   public DeleteItemContinuation(ConversationViewModel viewModel, int conversationId, a0.l.e completion) {
      // 2 is the arity of the block, which takes a scope and a continuation.
      super(2, completion);
      this.viewModel = viewModel;
      this.conversationId = conversationId;
   }

   @Override
   public final a0.l.e<j> e(Object value, a0.l.e<?> completion) {
      a0.o.b.d.e(completion, "completion");
      // Each run gets a fresh instance carrying the same view model and id.
      return (a0.l.e<j>) (a0.l.e) new DeleteItemContinuation(this.viewModel, this.conversationId, completion);
   }
}
