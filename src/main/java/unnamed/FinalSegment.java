package unnamed;

import android.content.Context;
import android.view.View;

/** The last card of the reward timeline: a clear layer that takes taps to the ad. */
public class FinalSegment extends AnimatedOverlay {

    public FinalSegment(long startTime, long endTime, ActionHandler actionHandler) {
        super(startTime, endTime, actionHandler);
    }

    @Override
    public View createView(Context context) {
        View view = new View(context);
        view.setOnClickListener(v -> {
            if (actionHandler != null) {
                actionHandler.onEvent(v.getId());
            }
        });
        return view;
    }
}
