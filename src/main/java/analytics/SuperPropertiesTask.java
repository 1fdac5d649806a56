/*
 * A Runnable that applies a properties object according to kind. For kind 0 it stores super
 * properties. Keys naming protected common properties are dropped with a warning, and the rest are
 * written into SdkContext.sdkState.superProperties, replacing existing values under the same keys.
 * That in-memory object is what CommonProperties merges into later events, and it is also saved as
 * a JSON string under "super_properties" in CacheStore. Any other kind passes the properties to
 * K9.b.
 */
package analytics;

import androidx.activity.FormatHelpers;

import cache.CacheStore;

import com.inmobi.media.K9;

import core.SdkContext;

import java.util.Iterator;
import java.util.Locale;

import logging.SiriusLogger;

import org.json.JSONException;
import org.json.JSONObject;

import state.SdkState;

public final class SuperPropertiesTask implements Runnable {
    public final int kind;
    public final JSONObject properties;

    public SuperPropertiesTask(JSONObject properties, int kind) {
        this.kind = kind;
        this.properties = properties;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        JSONObject properties = this.properties;
        // kind is fixed at construction, and 0 is the only value with its own branch.
        switch (kind) {
            case 0:
                SdkState sdkState = SdkContext.sdkState;
                String k;
                JSONObject filtered = new JSONObject();
                // Works in two passes: this one builds a filtered copy and the second writes that
                // copy into the shared super properties, so protected keys never reach the stored
                // object.
                Iterator<String> keys = properties.keys();

                while (keys.hasNext()) {
                    boolean isProtected;
                    k = keys.next();
                    int reservedIndex;
                    // Gives an index to each of the 27 keys that putCommonProperties writes, e.g.
                    // "#android_id" gets 0 and "#oaid" gets 25; any other key gets -1.
                    switch (k) {
                        case "#os_version":
                            reservedIndex = 14;
                            break;
                        case "#android_id":
                            reservedIndex = 0;
                            break;
                        case "#time_zones_offset":
                            reservedIndex = 12;
                            break;
                        case "#network_type":
                            reservedIndex = 6;
                            break;
                        case "#time_zones":
                            reservedIndex = 11;
                            break;
                        case "#screen_orientation":
                            reservedIndex = 20;
                            break;
                        case "#client_local_time":
                            reservedIndex = 10;
                            break;
                        case "#os_version_name":
                            reservedIndex = 15;
                            break;
                        case "#user_agent":
                            reservedIndex = 16;
                            break;
                        case "#app_version":
                            reservedIndex = 5;
                            break;
                        case "#survival_time":
                            reservedIndex = 23;
                            break;
                        case "#system_language":
                            reservedIndex = 17;
                            break;
                        case "#app_platform":
                            reservedIndex = 2;
                            break;
                        case "#os":
                            reservedIndex = 13;
                            break;
                        case "#gaid":
                            reservedIndex = 8;
                            break;
                        case "#oaid":
                            reservedIndex = 25;
                            break;
                        case "#install_time":
                            reservedIndex = 22;
                            break;
                        case "#app_version_name":
                            reservedIndex = 24;
                            break;
                        case "#screen_height":
                            reservedIndex = 19;
                            break;
                        case "#brand":
                            reservedIndex = 3;
                            break;
                        case "#model":
                            reservedIndex = 4;
                            break;
                        case "#screen_width":
                            reservedIndex = 18;
                            break;
                        case "#data_from":
                            reservedIndex = 1;
                            break;
                        case "#client_timestamp":
                            reservedIndex = 21;
                            break;
                        case "#channel":
                            reservedIndex = 26;
                            break;
                        case "#sirius_data_sdk_version":
                            reservedIndex = 7;
                            break;
                        case "#process_id":
                            reservedIndex = 9;
                            break;
                        default:
                            reservedIndex = -1;
                            break;
                    }

                    // 0~24 为不可修改的公共属性
                    switch (reservedIndex) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            isProtected = true;
                            break;
                        default:
                            isProtected = false;
                            break;
                    }

                    // Only indices 0 to 24 are protected, so "#oaid" (25) and "#channel" (26) pass
                    // through like custom keys. For example, {"#brand":"x","level":3} keeps only
                    // level.
                    if (isProtected) {
                        SiriusLogger.warn("SiriusSdk", String.format(Locale.CHINA,
                                "已忽略：key:%s，该公共属性不支持修改", k));
                    } else {
                        try {
                            // A JSONException from get skips the key without logging.
                            filtered.put(k, properties.get(k));
                        } catch (JSONException ignored) {
                        }
                    }
                }

                Iterator<String> it = filtered.keys();
                // Writes into the live SdkState object, not a copy, so events reported after this
                // run see the new values.
                JSONObject result = sdkState.superProperties;

                while (it.hasNext()) {
                    k = it.next();

                    try {
                        // put replaces any existing value under the same key. A failure is logged
                        // with the key and value, and the loop moves on to the next key.
                        result.put(k, filtered.opt(k));
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder("setSuperProperties err: ");
                        SiriusLogger.warn("SiriusSdk", k,
                                filtered.opt(k), FormatHelpers.appendMessage(e, sb));
                    }
                }
                // Caches the entire merged object, not just the keys from this call.
                CacheStore.put("super_properties", result.toString());
                SiriusLogger.debug("SiriusSdk", "setSuperProperties", result.toString());
                return;

            default:
                K9.b(properties);
        }
    }
}
