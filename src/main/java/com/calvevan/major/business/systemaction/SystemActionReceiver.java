/*
 * Forwards one specific broadcast action to the default EventBus as an ActionEvent. Every
 * broadcast is first reported to the analytics push tracking helper.
 */
package com.calvevan.major.business.systemaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ActionEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringDecoder;

public class SystemActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // After tracking, this ignores null intents, intents with no action, and every other
        // action.
        if (intent==null||intent.getAction()==null|| !intent.getAction().equals(StringDecoder.decode(""))){
            return;
        }
        EventBus.getDefault().post(new ActionEvent());
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

}
