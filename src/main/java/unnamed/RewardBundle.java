/*
 * Reads reward and error values from a Bundle under five fixed keys.
 */
package unnamed;

import android.os.Bundle;

/** The reward details a reward video hands over when its reward arrives (or is refused). */
public class RewardBundle {
    public static final String KEY_REWARD_TYPE = "reward_type";
    public static final String KEY_REWARD_AMOUNT = "reward_amount";
    public static final String KEY_REWARD_EXTRA = "reward_extra";
    public static final String KEY_CODE = "error_code";
    public static final String KEY_MESSAGE = "error_message";

    public final Bundle bundle;

    public RewardBundle(Bundle bundle) {
        // A null bundle is replaced by an empty one, so the getters return defaults (null strings,
        // 0f, 0) instead of throwing.
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public String getRewardType() {
        return bundle.getString(KEY_REWARD_TYPE);
    }

    /**
     * Bundle returns 0f when the key is missing or holds a value of another type.
     */
    public float getRewardAmount() {
        return bundle.getFloat(KEY_REWARD_AMOUNT);
    }

    public String getRewardExtra() {
        return bundle.getString(KEY_REWARD_EXTRA);
    }

    /**
     * As with the amount, a missing or differently typed code reads as 0.
     */
    public int getCode() {
        return bundle.getInt(KEY_CODE);
    }

    public String getMessage() {
        return bundle.getString(KEY_MESSAGE);
    }
}
