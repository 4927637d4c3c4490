/*
 * Kotlin Function1 adapter that forwards a Boolean result, plus the prompt flag fixed at
 * construction, to the activity callback.
 */
package unnamed;

import com.calvevan.major.module.lauch.LaunchActivity$1;

import kotlin.jvm.functions.Function1;

public final class LaunchCallback implements Function1 {
    public final LaunchActivity$1 activityCallback;

    public final boolean prompt;

    @Override
    public final Object invoke(Object result) {
        // A non-Boolean result throws ClassCastException; null passes the cast.
        this.activityCallback.onGuideResult(this.prompt, (Boolean) result);
        return null;
    }

    public LaunchCallback(LaunchActivity$1 activityCallback, boolean prompt) {
        this.activityCallback = activityCallback;
        this.prompt = prompt;
    }
}
