/*
 * Result of an SDK request: the JSON response on success, or a code and a message on failure.
 */
package callback;

import org.json.JSONObject;

public interface SdkCallback {
    void onSuccess(JSONObject response);

    void onFailure(int code, String msg);
}
