package com.calvevan.major.business.ab.floatwindow;

/** The floating-window A/B config: whether it is blocked, whether the guide shows, and how many times. */
public class FloatWindowABBean {

    private boolean blocked;
    private boolean guideMode;
    private int times;

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isGuideMode() {
        return guideMode;
    }

    public void setGuideMode(boolean guideMode) {
        this.guideMode = guideMode;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
