/*
 * Maps a Volley Request to a Resolution.
 */
package unnamed;

import com.android.volley.Request;

public interface Resolver {
    Resolution resolve(Request request);
}
