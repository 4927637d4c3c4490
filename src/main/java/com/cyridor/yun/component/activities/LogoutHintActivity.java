package com.cyridor.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvevan.major.R;

import unnamed.LoginManager;

/** The hint that the risk check will log the user out: leaving it lets the held actions go on. */
public class LogoutHintActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_hint);
        findViewById(R.id.btn_close).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        LoginManager.getInstance().finish(true);
        super.onBackPressed();
    }
}
