/*
 * Permission handler for the Android permissions library. When permission is granted it starts
 * speech recognition in the language of the side that is speaking; on denial it only runs the
 * library's default handling.
 */
package app.conversation.ui;

import android.content.Context;

import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import java.util.ArrayList;

import com.nabinbhandari.android.permissions.PermissionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechPermissionCallback extends PermissionHandler {
    public final ConversationActivity conversationActivity;


    public SpeechPermissionCallback(ConversationActivity conversationActivity) {
        this.conversationActivity = conversationActivity;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
        super.onDenied(context, deniedPermissions);
    }

    @Override
    public void onGranted() {
        // Only RIGHT selects rightLangCode; any other speaker value, including null, falls to
        // leftLangCode.
        if (conversationActivity.speaker == ConversationActivity.SpeakerSide.RIGHT) {
            String startListeningSide = conversationActivity.rightLangCode;
            // Throws NullPointerException if the chosen side's language code is null, so
            // recognition never starts without a code.
            Intrinsics.checkNotNull(startListeningSide);
            conversationActivity.startSpeechRecognition(startListeningSide);
            return;
        }
        String startListeningSide = conversationActivity.leftLangCode;
        Intrinsics.checkNotNull(startListeningSide);
        conversationActivity.startSpeechRecognition(startListeningSide);
    }
}
