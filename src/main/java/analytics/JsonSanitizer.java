/*
 * Copies only the properties that pass size and type checks into a new JSONObject and leaves the
 * input untouched. Rejected entries are logged and skipped, and a null input yields an empty
 * object.
 */
package analytics;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Locale;

import logging.SiriusLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSanitizer {
    public static JSONObject sanitize(@Nullable JSONObject properties) {
        JSONObject filtered = new JSONObject();

        if (properties == null) {
            return filtered;
        }

        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            // Keys must be 1 to 50 characters long, so a 51-character key is dropped with a
            // warning.
            if (k.isEmpty() || k.length() > 50) {
                SiriusLogger.warn("SiriusSdk", String.format(Locale.CHINA,
                        "已忽略：key:%s 长度不对,最大:%d，当前:%d", k, 50, k.length()));
                continue;
            }
            try {
                Object v = properties.get(k);
                // Strings of up to 2048 characters, numbers and booleans are copied. Longer
                // strings and every other value, such as nested objects, arrays or
                // JSONObject.NULL, are dropped.
                if (v instanceof String) {
                    if (((String) v).length() > 2048) {
                        SiriusLogger.warn("SiriusSdk", String.format(Locale.CHINA,
                                "已忽略：key:%s 对应的value字符串长度超限,最大:%d，当前：%d",
                                k, 2048, ((String) v).length()));
                        continue;
                    }
                    filtered.put(k, v);
                } else if (v instanceof Number || v instanceof Boolean) {
                    filtered.put(k, v);
                } else {
                    SiriusLogger.warn("SiriusSdk", String.format(Locale.CHINA,
                            "已忽略：key:%s，不支持的数据类型", k));
                }
            } catch (JSONException ignored) {}
        }
        return filtered;
    }
}
