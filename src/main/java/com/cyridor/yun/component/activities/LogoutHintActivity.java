package com.cyridor.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.LoginManager;

/** The hint that the risk check will log the user out: leaving it lets the held actions go on. */
public class LogoutHintActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        LoginManager.getInstance().finish(true);
        super.onBackPressed();
    }
}
