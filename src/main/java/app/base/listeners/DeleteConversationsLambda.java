package app.base.listeners;

import a0.o.b.d;

import app.database.dao.ActivityHelper;
import app.database.dao.ConversationDaoImpl;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;

@a0.l.o.a.e(c = "com.alvolor.all.language.speech.text.translator.activities.MainActivity$deleteAllConversation$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteConversationsLambda extends a0.l.o.a.h implements a0.o.a.c {
    public final MainActivity activity;

    public DeleteConversationsLambda(MainActivity mainActivity, a0.l.e continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final a0.l.e<a0.j> e(Object obj, a0.l.e<?> completion) {
        d.e(completion, "completion");
        return (a0.l.e<a0.j>) (a0.l.e) new DeleteConversationsLambda(this.activity, completion);
    }

    @Override
    public final Object c(Object obj, Object continuation) {
        ConversationDaoImpl conversationDao;
        a0.l.e completion = (a0.l.e) continuation;
        d.e(completion, "completion");
        MainActivity mainActivity = this.activity;
        completion.a();
        a0.j unit = a0.j.a;
        ActivityHelper.throwOnFailure(unit);
        ConversationDataBase conversationDataBase = mainActivity.conversationDataBase;
        if (!(conversationDataBase == null || (conversationDao = conversationDataBase.conversationDao()) == null)) {
            conversationDao.deleteAllConversations();
        }
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        ConversationDaoImpl conversationDao;
        ActivityHelper.throwOnFailure(obj);
        ConversationDataBase conversationDataBase = this.activity.conversationDataBase;
        if (!(conversationDataBase == null || (conversationDao = conversationDataBase.conversationDao()) == null)) {
            conversationDao.deleteAllConversations();
        }
        return a0.j.a;
    }
}
