package com.cyridor.yun.common.base.services;

import android.content.Context;

import unnamed.ModuleService;

/** A module service that {@link unnamed.ServiceLocator} looks up by this interface's name. */
public interface ISdkConfigService extends ModuleService {

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
