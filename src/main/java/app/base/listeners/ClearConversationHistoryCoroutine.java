package app.base.listeners;

import a0.j;
import a0.o.b.d;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;

import app.database.dao.ActivityHelper;
import app.database.dao.ConversationDaoImpl;

/**
 * Coroutine that deletes every stored conversation from the settings screen's conversation
 * database.
 */
@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.activities.SettingsActivity$deleteConversationHistory$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearConversationHistoryCoroutine extends a0.l.o.a.h implements a0.o.a.c {
    public final SettingsActivity this$0;

    public ClearConversationHistoryCoroutine(SettingsActivity settingsActivity, a0.l.e yVar) {
        super(2, yVar);
        this.this$0 = settingsActivity;
    }

    @Override
    public final a0.l.e<j> e(Object obj, a0.l.e<?> completion) {
        d.e(completion, "completion");
        // Each launch gets a fresh instance bound to its own completion.
        return (a0.l.e<j>) (a0.l.e) new ClearConversationHistoryCoroutine(this.this$0, completion);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        a0.l.e completion = (a0.l.e) obj2;
        d.e(completion, "completion");
        SettingsActivity settingsActivity = this.this$0;
        completion.a();
        j unit = j.a;
        ActivityHelper.throwOnFailure(unit);
        ConversationDataBase conversationDataBase = settingsActivity.conversationDataBase;
        // If the database or its DAO is null, the delete is skipped with no error.
        if (conversationDataBase != null) {
            ConversationDaoImpl conversationDao = conversationDataBase.conversationDao();
            if (conversationDao != null) {
                conversationDao.deleteAllConversations();
            }
        }
        return unit;
    }

    @Override
    public final Object g(Object $result) {
        // Resume path; like c, it completes without reporting what was deleted.
        ActivityHelper.throwOnFailure($result);
        ConversationDataBase conversationDataBase = this.this$0.conversationDataBase;
        if (conversationDataBase != null) {
            ConversationDaoImpl conversationDao = conversationDataBase.conversationDao();
            if (conversationDao != null) {
                conversationDao.deleteAllConversations();
            }
        }
        return j.a;
    }
}
