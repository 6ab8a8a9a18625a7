/*
 * Shows an input text and its translation, passed in as the intent extras "input" and
 * "translation", on a full-screen window without a title bar. It logs an analytics event when
 * opened and closes when the close icon is tapped.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.R;

public final class FullScreenActivity extends BaseActivity implements View.OnClickListener
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The window feature and flags are set before super.onCreate and setContentView, because a
        // window feature can no longer be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("activity_full_screen", bundle);

        String translation = getIntent().getStringExtra("translation");
        String input = getIntent().getStringExtra("input");
        TextView tvInput = findViewById(R.id.tv_input);
        tvInput.setText(input);
        TextView tvTranslation = findViewById(R.id.tv_translation);
        tvTranslation.setText(translation);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only the close icon is registered with this listener, and the id check keeps any other
        // view from finishing the screen.
        if (v != null && v.getId() == R.id.iv_close)
        {
            finish();
        }
    }
}
