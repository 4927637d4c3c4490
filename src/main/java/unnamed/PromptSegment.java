package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;

/** A card of the reward timeline that prompts a title and a text at the top; a tap goes to the ad. */
public class PromptSegment extends DisplaySegment {

    public PromptSegment(String title, String text, long startTime, long endTime, ActionHandler actionHandler) {
        super(title, text, startTime, endTime, actionHandler);
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params = super.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        return params;
    }
}
