/*
 * Shows the launch layout, starts SplashActivity and finishes at once, so Back from the splash
 * screen does not return here.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import android.content.Intent;
import android.os.Bundle;

import com.alvolor.all.language.speech.text.translator.R;

import androidx.appcompat.app.AppCompatActivity;

public final class LaunchingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launching);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
