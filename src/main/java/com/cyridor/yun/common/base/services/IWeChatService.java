package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

/** A module service that {@link unnamed.ServiceLocator} looks up by this interface's name. */
public interface IWeChatService extends ModuleService {
}
