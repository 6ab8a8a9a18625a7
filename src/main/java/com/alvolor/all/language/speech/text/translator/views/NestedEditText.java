/*
 * Adds no behaviour to AppCompatEditText; its only constructor takes an AttributeSet, the one
 * layout inflation calls.
 */
package com.alvolor.all.language.speech.text.translator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the input screen.
 */
public class NestedEditText extends AppCompatEditText {
    public NestedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
