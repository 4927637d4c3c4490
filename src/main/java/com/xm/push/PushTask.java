package com.xm.push;

import android.app.Application;

import com.xm.push.model.LocalPushModel;

import unnamed.PushRouter;

/** The push scheduler's task: opens each local push that waits, through the push router. */
public class PushTask implements Runnable {

    private final Application application;

    public PushTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        String payload;
        while ((payload = LocalPushModel.next()) != null) {
            PushRouter.handlePayload(application, payload);
        }
    }
}
