/*
 * Keeps an ordered stack of live activities so analytics code can look up the screen shown just
 * before the current one. Callers push an activity when it appears and remove it when it goes
 * away. The two previous-screen getters read the entry just below the top and return an empty
 * string when there are fewer than two entries or that entry lacks the needed type.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStack {
    public Stack<Activity> activityStack = new Stack<>();
    /**
     * Created eagerly, so the null check in getInstance only matters if something later sets this
     * field to null.
     */
    public static ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {

        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.push(activity);
        }
    }

    public String getPreviousScreenUrl() {
        if(activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            // With [A, B, C] the size is 3, so index 1 gives B, the activity beneath the top.
            Activity activity = activityStack.get(activityStack.size() - 2);
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker screenActivity = (ScreenAutoTracker) activity;
                return screenActivity.getScreenUrl();
            }
        }
        return "";
    }


    public String getPreviousTitle() {
        if(activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity activity = activityStack.get(activityStack.size() - 2);
            // Only BaseActivity entries give a title; any other activity falls through to the
            // empty string.
            if (activity instanceof BaseActivity) {
                CharSequence title = activity.getTitle();
                if(title != null) {
                    return title.toString();
                }
            }
        }
        return "";
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            // Stack.remove(Object) drops the first equal entry wherever it sits, so an activity
            // that finishes out of order is still taken out.
            activityStack.remove(activity);
        }
    }

}
