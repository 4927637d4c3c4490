package com.cyridor.yun.component.views.style;

/** The renderer of an interaction (pop-up) ad, handed to the ad's loader. */
public interface IInteractionAdRender {
}
