/*
 * An event waiting to be saved. toJson() gives the stored shape, with keys "#type", "#event_name"
 * and "properties".
 */
package handler;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventMessage {
    public final String type;
    public final String name;
    public final JSONObject properties;

    public EventMessage(String type, String name, JSONObject properties) {
        this.type = type;
        this.name = name;
        this.properties = properties;
    }

    public JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so a null type or name is simply
        // absent.
        return new JSONObject().put("#type", type).put("#event_name", name).put("properties", properties);
    }
}
