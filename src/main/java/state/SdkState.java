/*
 * Holds the super properties object; the field is final, so merges change its contents, never the
 * reference.
 */
package state;

import org.json.JSONObject;

public final class SdkState {
    public final JSONObject superProperties = new JSONObject();
}
