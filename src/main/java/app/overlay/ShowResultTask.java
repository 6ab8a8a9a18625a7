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

/**
 * Posted result handler. It either writes the text back into a field or shows it in the popup.
 */
public final class ShowResultTask implements Runnable {
        public final String language;
        public final AccessibilityNodeInfo node;
        public final boolean isUntranslatable;
        public final int childIndex;
        public final String text;
        public final TranslateCallback owner;

        public ShowResultTask(TranslateCallback owner, boolean isUntranslatable, AccessibilityNodeInfo node, int childIndex, String text, String language) {
            this.owner = owner;
            this.isUntranslatable = isUntranslatable;
            this.node = node;
            this.childIndex = childIndex;
            this.text = text;
            this.language = language;
        }

        @Override
        public final void run() {
            TranslateCallback owner = this.owner;
           boolean isUntranslatable = this.isUntranslatable;
            AccessibilityNodeInfo rootNode = this.node;
            int i = this.childIndex;
            final String text = this.text;
            final String language = this.language;
            // Views or nodes may be gone by the time this runs. Any exception is printed and
            // dropped, so the posted Runnable never crashes its Looper.
            try {
                // Untranslatable case: the popup is closed and the text goes back into the source
                // field.
                if (isUntranslatable) {
                    View loadingView2 = owner.service.searchingView;
                    if (loadingView2 != null) {
                        loadingView2.setVisibility(View.GONE);
                    }
                    final ProgressBar progressBar = owner.service.searchingProgress;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // A null child or out-of-range index throws here and lands in the catch.
                    // getChild is called each time, so every use fetches the node again.
                    if (rootNode != null && rootNode.getChild(i).getClassName() != null && rootNode.getChild(i).getClassName().toString().endsWith("android.widget.EditText")) {
                        Bundle arguments = new Bundle();
                        arguments.putString("ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE", text);
                        // 2097152 is AccessibilityNodeInfo.ACTION_SET_TEXT. The key string matches
                        // ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE.
                        rootNode.getChild(i).performAction(2097152, arguments);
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
                        // These two fields feed HistoryOpenListener's inputWord and outputWord.
                        // They are only set when the text view exists.
                        owner.service.cachedSourceCode = language;
                        owner.service.cachedTargetCode = text;
                        textView.setText(text);
                        owner.service.translatedTextView.setTextColor(ContextCompat.getColor(owner.service, R.color.colorBlack));
                        owner.service.translatedTextView.setVisibility(View.VISIBLE);
                    }
                    // CopyTextListener copies this. It is set even when the text view is null.
                    owner.service.pendingText = text;
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }
