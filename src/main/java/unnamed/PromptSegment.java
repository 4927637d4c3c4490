package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A card of the reward timeline that prompts a title and a text; a tap goes to the ad. */
public class PromptSegment extends AnimatedOverlay {
    public final String title;
    public final String text;

    public PromptSegment(String title, String text, long startTime, long endTime, ActionHandler actionHandler) {
        super(startTime, endTime, actionHandler);
        this.title = title;
        this.text = text;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(title + "\n" + text);
        view.setOnClickListener(v -> {
            if (actionHandler != null) {
                actionHandler.onEvent(v.getId());
            }
        });
        return view;
    }
}
