/*
 * Turns any object into JSON text with fastjson's JSON.toJSONString.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

public final class JsonUtils {
    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }
}
