/*
 * Deletes all stored conversations as a coroutine body launched from SettingsActivity. create
 * makes a new instance bound to the same activity for each start. invoke and invokeSuspend both
 * read the activity's conversationDataBase at run time and call deleteAllConversations on its DAO.
 * Neither body suspends, so the deletion runs to completion on whatever thread the coroutine
 * starts on.
 */
package app.base.listeners;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;

import app.database.dao.ConversationDaoImpl;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.SettingsActivity$deleteConversationHistory$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearConversationHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsActivity activity;

    public ClearConversationHistoryCoroutine(SettingsActivity settingsActivity, Continuation completion) {
        super(2, completion);
        this.activity = settingsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The first argument is ignored; only the activity and the new completion are carried into
        // the new instance.
        return (Continuation<Unit>) (Continuation) new ClearConversationHistoryCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SettingsActivity settingsActivity = this.activity;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is not a failure result, so this check cannot throw here.
        ResultKt.throwOnFailure(unit);
        ConversationDataBase conversationDataBase = settingsActivity.conversationDataBase;
        // A null database or DAO skips the deletion without an error, and the body still returns
        // Unit.
        if (conversationDataBase != null) {
            ConversationDaoImpl conversationDao = conversationDataBase.conversationDao();
            if (conversationDao != null) {
                conversationDao.deleteAllConversations();
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Resume path; like invoke, it completes without reporting what was deleted.
        ResultKt.throwOnFailure(result);
        ConversationDataBase conversationDataBase = this.activity.conversationDataBase;
        if (conversationDataBase != null) {
            ConversationDaoImpl conversationDao = conversationDataBase.conversationDao();
            if (conversationDao != null) {
                conversationDao.deleteAllConversations();
            }
        }
        return Unit.INSTANCE;
    }
}
