package app.conversation.viewmodel;

import a0.j;
import a0.l.o.a.h;

import app.database.dao.ActivityHelper;

import androidx.lifecycle.LiveData;

/**
 * Passes the LiveData held in dataListRef to the parent's block. c and g perform the same step.
 */
@a0.l.o.a.e(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$getAllConversation$1$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadConversationsContinuation extends h implements a0.o.a.c {

   public final GetAllConversationCoroutine parent;
   public final a0.o.b.h dataListRef;

   @Override
   public final Object c(Object scope, Object continuation) {
      a0.l.e completion = (a0.l.e) continuation;
      a0.o.b.d.e(completion, "completion");
      GetAllConversationCoroutine parent = this.parent;
      a0.o.b.h dataListRef = this.dataListRef;
      completion.a();
      j unit = j.a;
      ActivityHelper.checkResult(unit);
      a0.o.a.b block = parent.block;
      // The reference is read when this runs, not when it is constructed, so it sees whatever list
      // was stored last.
      LiveData dataList = (LiveData) dataListRef.m;
      // A null list fails this check before the block is called.
      a0.o.b.d.d(dataList, "dataList");
      block.d(dataList);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      ActivityHelper.checkResult(result);
      a0.o.a.b block = this.parent.block;
      LiveData dataList = (LiveData) this.dataListRef.m;
      a0.o.b.d.d(dataList, "dataList");
      block.d(dataList);
      return j.a;
   }

   public LoadConversationsContinuation(GetAllConversationCoroutine parent, a0.o.b.h dataListRef, a0.l.e completion) {
      super(2, completion);
      this.parent = parent;
      this.dataListRef = dataListRef;
   }

   @Override
   public final a0.l.e<j> e(Object value, a0.l.e<?> completion) {
      a0.o.b.d.e(completion, "completion");
      // Each run gets a fresh instance sharing the same parent and reference.
      return (a0.l.e<j>) (a0.l.e) new LoadConversationsContinuation(this.parent, this.dataListRef, completion);
   }
}
