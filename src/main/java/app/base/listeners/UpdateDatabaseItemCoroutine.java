package app.base.listeners;

import a0.j;
import a0.o.b.d;

import app.database.dao.ActivityHelper;
import app.database.dao.TranslationDaoImpl;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;

/**
 * Coroutine body that writes the favorite flag of one translation row, identified by $id, through
 * the recent-language DAO.
 */
@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.activities.MainActivity$updateDatabaseItem$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateDatabaseItemCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final boolean $flag;
    public final int $id;
    public final MainActivity this$0;

    public UpdateDatabaseItemCoroutine(MainActivity mainActivity, int i, boolean z2, a0.l.e yVar) {
        super(2, yVar);
        this.this$0 = mainActivity;
        this.$id = i;
        this.$flag = z2;
    }

    @Override
    public final a0.l.e<j> e(Object obj, a0.l.e<?> completion) {
        d.e(completion, "completion");
        return (a0.l.e<j>) (a0.l.e) new UpdateDatabaseItemCoroutine(this.this$0, this.$id, this.$flag, completion);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        a0.l.e completion = (a0.l.e) obj2;
        d.e(completion, "completion");
        MainActivity mainActivity = this.this$0;
        int id = this.$id;
        boolean flag = this.$flag;
        completion.a();
        j unit = j.a;
        ActivityHelper.throwOnFailure(unit);
        AppDataBase appDataBase = mainActivity.appDataBase;
        // A missing database or DAO skips the update silently; no error reaches the caller.
        if (appDataBase != null) {
            TranslationDaoImpl recentLangDao = appDataBase.recentLangDao();
            if (recentLangDao != null) {
                // The value returned by the update is boxed and dropped.
                new Integer(recentLangDao.updateFavoriteById(id, flag));
            }
        }
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        // Resume path; same single update, then completes with the unit value.
        ActivityHelper.throwOnFailure($result);
        AppDataBase appDataBase = this.this$0.appDataBase;
        if (appDataBase != null) {
            TranslationDaoImpl recentLangDao = appDataBase.recentLangDao();
            if (recentLangDao != null) {
                new Integer(recentLangDao.updateFavoriteById(this.$id, this.$flag));
            }
        }
        return j.a;
    }
}
