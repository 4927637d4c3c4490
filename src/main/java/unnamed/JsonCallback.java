/*
 * Callback contract for an operation that ends in success, failure or cancellation, each carrying
 * an optional JSON object of extra data.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsonCallback {
    void onSuccess(@Nullable JSONObject extra);

    void onFailure(@Nullable JSONObject extra);

    void onCancel(@Nullable JSONObject extra);
}
