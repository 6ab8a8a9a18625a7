/*
 * Coroutine body that stores a new favorite flag for one history item through the activity's
 * database. create copies the captured activity, id and flag into a fresh instance bound to a
 * completion, and invoke or invokeSuspend performs the DAO write and returns Unit. A null database
 * or DAO skips the write without any error.
 */
package app.history.update;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.TranslationDao;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity$updateDatabaseItem$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateDatabaseItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Captured values are kept so that create can copy them into each new instance.
   public final HistoryActivity activity;
   public final int itemId;
   public final boolean bookmarked;

   public UpdateDatabaseItemCoroutine(HistoryActivity activity, int itemId, boolean bookmarked, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.itemId = itemId;
      this.bookmarked = bookmarked;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object object, Object continuation) {
      // Performs the update directly here rather than through invokeSuspend. Each call to invoke
      // or invokeSuspend does the write once.
      Continuation completion = (Continuation) continuation;
      Intrinsics.checkNotNullParameter(completion, "completion");
      HistoryActivity activity = this.activity;
      int itemId = this.itemId;
      boolean bookmarked = this.bookmarked;
      completion.getContext();
      Unit result = Unit.INSTANCE;
      // Unit is not a failure result, so this check never throws here.
      ResultKt.throwOnFailure(result);
      AppDataBase database = activity.database;
      if (database != null) {
         TranslationDao dao = database.translationDao();
         if (dao != null) {
            // The count returned by updateFavoriteById is boxed and discarded; callers see only
            // Unit.
            new Integer(dao.updateFavoriteById(itemId, bookmarked));
         }
      }
      return result;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // Rethrows if the coroutine was resumed with a failure, before any write happens.
      ResultKt.throwOnFailure(obj);
      AppDataBase database = activity.database;
      if (database != null) {
         TranslationDao dao = database.translationDao();
         if (dao != null) {
            new Integer(dao.updateFavoriteById(itemId, bookmarked));
         }
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>) (Continuation) new UpdateDatabaseItemCoroutine(activity, itemId, bookmarked, completion);
   }
}
