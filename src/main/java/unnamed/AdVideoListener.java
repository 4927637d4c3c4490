package unnamed;

import android.os.Bundle;

/** A listener of a video ad that also hears whether the video was watched to its reward. */
public interface AdVideoListener extends AdListener3 {
    void onVideoResult(boolean finish, Bundle extra);
}
