/*
 * Runnable that delivers a finished translation to the overlay. For an editable field it hides the
 * searching panel and spinner. If the child at childIndex of rootNode is an EditText, it replaces
 * that field's text with the translation through the accessibility SET_TEXT action. Otherwise it
 * hides the translate spinner and shows the more icon. It displays the translation in black in
 * translatedTextView and stores it as pendingText for CopyTextListener. Any exception is printed
 * and dropped, so a failing step leaves the overlay where it stopped.
 */
package app.overlay;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService.TranslateCallback;

public final class ShowResultTask implements Runnable {
        public final String sourceText;
        /**
         * Parent of the field to rewrite; when it is null, the rewrite is skipped.
         */
        public final AccessibilityNodeInfo rootNode;
        public final boolean isContentEditable;
        /**
         * Index of the field under rootNode; it is only used in the editable case.
         */
        public final int childIndex;
        public final String translatedText;
        public final TranslateCallback owner;

        public ShowResultTask(TranslateCallback owner, boolean isContentEditable, AccessibilityNodeInfo rootNode, int childIndex, String translatedText, String sourceText) {
            this.owner = owner;
            this.isContentEditable = isContentEditable;
            this.rootNode = rootNode;
            this.childIndex = childIndex;
            this.translatedText = translatedText;
            this.sourceText = sourceText;
        }

        @Override
        public final void run() {
            // An exception from the node calls, such as from a null child, ends in the catch below
            // and skips the remaining steps.
            try {
                // Editable case: the popup is closed and the text goes back into the source
                // field.
                if (isContentEditable) {
                    View searchingView = owner.service.searchingView;
                    if (searchingView != null) {
                        searchingView.setVisibility(View.GONE);
                    }
                    final ProgressBar progressBar = owner.service.searchingProgress;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // The child is fetched again for each check and for the action. Only a class
                    // name ending in android.widget.EditText gets the new text.
                    if (rootNode != null && rootNode.getChild(childIndex).getClassName() != null && rootNode.getChild(childIndex).getClassName().toString().endsWith("android.widget.EditText")) {
                        Bundle arguments = new Bundle();
                        // SET_TEXT replaces the whole field content rather than inserting at the
                        // cursor.
                        arguments.putString(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, translatedText);
                        rootNode.getChild(childIndex).performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
                    }

                } else  {
                    if (owner.service.translateProgress != null) {
                        owner.service.translateProgress.setVisibility(View.GONE);
                    }
                    ImageView imageView = owner.service.moreIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    final TextView textView = owner.service.translatedTextView;
                    if (textView != null) {
                        // These two fields feed DetailOpenListener's inputWord and outputWord.
                        // They are only set when the text view exists.
                        owner.service.shownSourceText = sourceText;
                        owner.service.shownTranslatedText = translatedText;
                        textView.setText(translatedText);
                        owner.service.translatedTextView.setTextColor(ContextCompat.getColor(owner.service, R.color.colorBlack));
                        owner.service.translatedTextView.setVisibility(View.VISIBLE);
                    }
                    // pendingText is set even when translatedTextView is null, so copying still
                    // works without the text view.
                    owner.service.pendingText = translatedText;
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }
