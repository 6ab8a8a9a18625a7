package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's Text (ML Kit cannot run off a phone): the text Tesseract read from an
 * image, as blocks; the whole text is the blocks' texts joined by new lines, as in ML Kit.
 */
public class Text {
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = Collections.unmodifiableList(new ArrayList<>(textBlocks));
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextBlock block : textBlocks) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(block.getText());
        }
        return text.toString();
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** One block of text, with the language it was read in (a BCP-47 code, "und" when unknown). */
    public static class TextBlock {
        private final String text;
        private final String recognizedLanguage;

        public TextBlock(String text, String recognizedLanguage) {
            this.text = text;
            this.recognizedLanguage = recognizedLanguage;
        }

        public String getText() {
            return text;
        }

        public String getRecognizedLanguage() {
            return recognizedLanguage;
        }
    }
}
