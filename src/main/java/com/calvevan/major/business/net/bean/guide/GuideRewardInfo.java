package com.calvevan.major.business.net.bean.guide;

/** The server's answer about the new-user guide reward. */
public class GuideRewardInfo {

    private int reward;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
