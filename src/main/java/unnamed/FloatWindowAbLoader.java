/*
 * Requests the float-window A/B bean from a service resolved for a built path, passing the
 * caller's callback through unchanged.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

public class FloatWindowAbLoader {
    public static void load(IResponse<FloatWindowABBean> result) {
        ApiClient.getService(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .requestFloatWindowAb(result);
    }
}
