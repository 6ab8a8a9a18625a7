/*
 * A suspend lambda for a coroutine that deletes every stored conversation through the main
 * screen's conversation database. create makes a fresh copy bound to a new continuation, invoke
 * runs the body directly against that continuation, and invokeSuspend runs the same body when the
 * coroutine machinery resumes it. Both paths read the database field at the moment they run, and
 * they do nothing but return Unit if the database or its DAO is null.
 */
package app.base.listeners;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.database.dao.ConversationDaoImpl;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;

@DebugMetadata(c = "com.alvolor.all.language.speech.text.translator.activities.MainActivity$deleteAllConversation$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteConversationsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DeleteConversationsLambda(MainActivity mainActivity, Continuation continuation) {
        // The 2 is the arity of this lambda: a receiver plus the continuation.
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each coroutine start gets its own instance, so a continuation is never shared between
        // runs.
        return (Continuation<Unit>) (Continuation) new DeleteConversationsLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ConversationDaoImpl conversationDao;
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        MainActivity mainActivity = this.activity;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ConversationDataBase conversationDataBase = mainActivity.conversationDataBase;
        if (!(conversationDataBase == null || (conversationDao = conversationDataBase.conversationDao()) == null)) {
            conversationDao.deleteAllConversations();
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConversationDaoImpl conversationDao;
        // Rethrows if the coroutine resumed with a failure result, so the deletion is skipped
        // after an error.
        ResultKt.throwOnFailure(obj);
        ConversationDataBase conversationDataBase = this.activity.conversationDataBase;
        if (!(conversationDataBase == null || (conversationDao = conversationDataBase.conversationDao()) == null)) {
            conversationDao.deleteAllConversations();
        }
        return Unit.INSTANCE;
    }
}
