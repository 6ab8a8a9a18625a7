package app.conversation.viewmodel;

import a0.j;
import a0.l.o.a.h;

import app.database.dao.ActivityHelper;

/**
 * Reports completion to the parent's block. No database work happens in this class.
 */
@a0.l.o.a.e(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$insertConversation$1$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InsertConversationContinuation extends h implements a0.o.a.c {

   public final InsertConversationCoroutine parent;

   @Override
   public final Object c(Object scope, Object continuation) {
      a0.l.e completion = (a0.l.e) continuation;
      a0.o.b.d.e(completion, "completion");
      InsertConversationCoroutine parent = this.parent;
      completion.a();
      j unit = j.a;
      ActivityHelper.checkResult(unit);
      // The result is always TRUE, because no path here reports failure.
      parent.block.d(Boolean.TRUE);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      ActivityHelper.checkResult(result);
      // Must stay the same as the value passed in c.
      this.parent.block.d(Boolean.TRUE);
      return j.a;
   }

   public InsertConversationContinuation(InsertConversationCoroutine parent, a0.l.e completion) {
      super(2, completion);
      this.parent = parent;
   }

   @Override
   public final a0.l.e<j> e(Object value, a0.l.e<?> completion) {
      a0.o.b.d.e(completion, "completion");
      return (a0.l.e<j>) (a0.l.e) new InsertConversationContinuation(this.parent, completion);
   }
}
