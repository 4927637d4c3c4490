package unnamed;

import android.content.Context;

/** The base of a network's server-side bidder: the context its requests go out with, its source tag and channel. */
public abstract class BaseAdBidder {
    /** The context the bid requests are made with. */
    public final Context isGuideMode;

    public BaseAdBidder(Context context) {
        this.isGuideMode = context;
    }

    public abstract String getSourceTag();

    public abstract String getChannelName();
}
