/*
 * Copies every top-level key of one JSONObject into another, overwriting keys of the same name. A
 * nested object replaces the old value instead of being merged with it.
 */
package json;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMerger {
    public static void merge(JSONObject from, JSONObject into) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            into.put(key, from.opt(key));
        }
    }
}
