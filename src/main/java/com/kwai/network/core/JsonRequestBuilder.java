/*
 * Builds a JSON request body. An explicitly set JSON string takes priority, then the params map,
 * and otherwise an empty object is used. Common parameter groups are then merged in as top-level
 * keys. Before merging, the advertising id is copied once into the device group's "ifa" field, and
 * CommonParams.ifaUpdated is set so later builds skip that step. If no id is known yet, one is
 * requested and the next build tries again.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestBuilder extends HttpRequest {

    /**
     * The string is parsed only to check it. Text that is not a JSON object throws a
     * RuntimeException instead of being returned.
     */
    public NetworkService.CallbackKey setJsonBody(String jsonBody) {
        body = jsonBody;
        try {
            new JSONObject(body);
        } catch (JSONException e) {
            throw new RuntimeException("Only JSON content is accepted");
        }
        return this;
    }

    @Override
    public String buildBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the body or the params fail to parse, the exception is swallowed and the request
            // falls back to an empty object.
            if (!TextUtils.isEmpty(body)) {
                jsonObject = new JSONObject(body);
            }else if (params.size() > 0) {
                jsonObject = new JSONObject(params);
            }
        } catch (Exception e) {
        }
        try {
            Map<String, JSONObject> commonParams = CommonParams.getAll();
            // Fill the advertising id into the device params until it has been set once.
            if (!CommonParams.ifaUpdated && commonParams != null && commonParams.containsKey("device")) {
                JSONObject device = commonParams.get("device");
                if (device != null) {
                    if (!TextUtils.isEmpty(device.optString("ifa"))) {
                        CommonParams.ifaUpdated = true;
                    } else {
                        String ifa = AdvertisingIdHelper.advertisingId;
                        if (!TextUtils.isEmpty(ifa)) {
                            try {
                                device.put("ifa", ifa);
                                CommonParams.ifaUpdated = true;
                            } catch (JSONException e) {
                                AdLog.info("tryUpdateIfa", e.getMessage());
                            }
                        } else {
                            // ifaUpdated stays false on this path, so every later build checks the
                            // device group again until an id appears.
                            AdvertisingIdHelper.requestIfNeeded();
                        }
                    }
                }
            }
            // Each common group goes in under its own key and replaces any body key with the same
            // name. Entries with an empty key or a null value are skipped.
            if (commonParams != null && commonParams.size() > 0) {
                Iterator<Entry<String, JSONObject>> iterator = commonParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<String, JSONObject> paramEntry = iterator.next();
                    if (!TextUtils.isEmpty(paramEntry.getKey()) &&
                            paramEntry.getValue() != null) {
                        jsonObject.put(paramEntry.getKey(), paramEntry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            // A failure while merging is only logged, and the object as merged so far is still
            // returned.
            AdLog.error("NetworkService", "commonRequest params failed.", e);
        }
        return jsonObject.toString();
    }

    @Override
    @Nullable
    public List<String> getExcludedKeys() {
        return RequestConstants.excludedKeys;
    }
}
