package unnamed;

import com.android.volley.VolleyError;

/** A purchase request's error: its code and message. */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A network error: the HTTP status when there is one, else 500. */
    public static ApiError fromVolley(VolleyError error) {
        int code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 500;
        return new ApiError(code, error != null ? error.getMessage() : null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
