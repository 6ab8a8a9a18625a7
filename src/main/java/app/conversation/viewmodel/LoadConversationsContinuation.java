/*
 * The final step of getAllConversation. dataListRef is a shared mutable holder, so the LiveData
 * handed to the parent's block is whatever element contains when the body runs, not what it held
 * at construction. create passes the same holder to every copy, so all copies see one element, and
 * a null element throws before block is called.
 */
package app.conversation.viewmodel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import androidx.lifecycle.LiveData;

/**
 * Passes the LiveData held in dataListRef to the parent's block. invoke and invokeSuspend perform
 * the same step.
 */
@DebugMetadata(
   c = "com.alvolor.all.language.speech.text.translator.activities.conversation.viewModel.ConversationViewModel$getAllConversation$1$1",
   f = "ConversationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadConversationsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final GetAllConversationCoroutine parent;
   // element must hold a LiveData before the body runs.
   public final Ref.ObjectRef dataListRef;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Continuation completion = (Continuation) continuation;
      Intrinsics.checkNotNullParameter(completion, "completion");
      GetAllConversationCoroutine parent = this.parent;
      Ref.ObjectRef dataListRef = this.dataListRef;
      completion.getContext();
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(unit);
      Function1 block = parent.block;
      // The cast throws if element holds something other than a LiveData. A null passes the cast
      // and is caught by the check on the next line.
      LiveData dataList = (LiveData) dataListRef.element;
      // Throws for a null element, so block never receives null.
      Intrinsics.checkNotNullExpressionValue(dataList, "dataList");
      block.invoke(dataList);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, and block is not called.
      ResultKt.throwOnFailure(result);
      Function1 block = this.parent.block;
      LiveData dataList = (LiveData) this.dataListRef.element;
      Intrinsics.checkNotNullExpressionValue(dataList, "dataList");
      block.invoke(dataList);
      return Unit.INSTANCE;
   }

   public LoadConversationsContinuation(GetAllConversationCoroutine parent, Ref.ObjectRef dataListRef, Continuation completion) {
      super(2, completion);
      this.parent = parent;
      this.dataListRef = dataListRef;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The new instance shares parent and dataListRef with this one instead of taking copies of
      // them.
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>) (Continuation) new LoadConversationsContinuation(this.parent, this.dataListRef, completion);
   }
}
