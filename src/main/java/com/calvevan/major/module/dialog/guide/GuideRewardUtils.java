package com.calvevan.major.module.dialog.guide;

import unnamed.PrefsStore3;

/** Whether the user has finished the new-user guide. */
public final class GuideRewardUtils {

    public static final String KEY_FINISH_GUIDE = "finish_guide";

    public static boolean isFinishGuide() {
        return PrefsStore3.getBoolean(KEY_FINISH_GUIDE, false);
    }
}
