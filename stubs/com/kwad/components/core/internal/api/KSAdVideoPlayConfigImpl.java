package com.kwad.components.core.internal.api;

/** Stand-in for the Kuaishou ad SDK's internal video play options (not served): kept, played by nobody. */
public class KSAdVideoPlayConfigImpl {

    public void setVideoSoundEnable(boolean enable) {
    }
}
