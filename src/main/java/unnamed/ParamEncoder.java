/*
 * Contract for turning a map of string parameters into one encoded string.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 将传入的 params 编码为字符串
 */
public interface ParamEncoder {

    String encode(@NonNull Map<String, String> params);

}
