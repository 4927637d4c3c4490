package com.calvevan.major.business.net.bean.guide;

/** The server's answer about the new-user guide reward. */
public class GuideRewardInfo {
}
