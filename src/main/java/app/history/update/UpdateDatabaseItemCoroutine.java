package app.history.update;

import a0.j;
import a0.l.o.a.e;
import a0.l.o.a.h;
import a0.o.a.c;
import a0.o.b.d;

import com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

import app.database.dao.ResultHelper;
import app.database.dao.TranslationDao;

/**
 * Writes one item's bookmark flag through the DAO. If either the database or the DAO is null,
 * nothing is written.
 */
@e(c = "com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity$updateDatabaseItem$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateDatabaseItemCoroutine extends h implements c {
   public final HistoryActivity activity;
   public final int itemId;
   public final boolean bookmarked;

   public UpdateDatabaseItemCoroutine(HistoryActivity activity, int itemId, boolean bookmarked, a0.l.e completion) {
      super(2, completion);
      this.activity = activity;
      this.itemId = itemId;
      this.bookmarked = bookmarked;
   }

   @Override // a0.o.a.c
   public final Object c(Object object, Object continuation) {
      // Performs the update directly here rather than through g. Each call to c or g does the
      // write once.
      a0.l.e completion = (a0.l.e) continuation;
      d.e(completion, "completion");
      HistoryActivity activity = this.activity;
      int itemId = this.itemId;
      boolean bookmarked = this.bookmarked;
      completion.a();
      j result = j.a;
      ResultHelper.checkResult(result);
      AppDataBase database = activity.database;
      if (database != null) {
         TranslationDao dao = database.recentLangDao();
         if (dao != null) {
            // The DAO's int result is boxed and dropped, so no caller learns how many rows
            // changed.
            new Integer(dao.updateFavoriteById(itemId, bookmarked));
         }
      }
      return result;
   }

   @Override
   public final Object g(Object obj) {
      ResultHelper.checkResult(obj);
      AppDataBase database = activity.database;
      if (database != null) {
         TranslationDao dao = database.recentLangDao();
         if (dao != null) {
            new Integer(dao.updateFavoriteById(itemId, bookmarked));
         }
      }
      return j.a;
   }

   @Override
   public final a0.l.e<j> e(Object obj, a0.l.e<?> completion) {
      d.e(completion, "completion");
      return (a0.l.e<j>) (a0.l.e) new UpdateDatabaseItemCoroutine(activity, itemId, bookmarked, completion);
   }
}
