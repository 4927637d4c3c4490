package com.calvevan.major.module.lauch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: the splash. Its presenter asks for the privacy acceptance on first start, then opens the main screen.
 * (It holds no anonymous class: LaunchActivity$1 is its presenter, a class of its own.)
 */
public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LaunchActivity$1(this).start();
    }
}
