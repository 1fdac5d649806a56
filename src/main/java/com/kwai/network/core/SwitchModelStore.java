package com.kwai.network.core;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the switch model that a merged lambda hands over.
 */
public final class SwitchModelStore {
    /**
     * Keeps the model where SwitchInitTask reads it: each biz with its items under the biz key,
     * and the biz keys in order as a JSON array.
     */
    public static void save(AllianceSwitchModel model) {
        JSONArray bizs = new JSONArray();
        for (AllianceSwitchModel.SwitchItemWrap wrap : model.data) {
            JSONArray values = new JSONArray();
            for (Object item : wrap.values) {
                // Every item must be a Config. Any other type throws ClassCastException and stops
                // the save partway, after the earlier bizs are already written.
                values.put(((Config) item).toJson());
            }
            JSONObject biz = new JSONObject();
            JsonUtils.put(biz, "biz", wrap.biz);
            JsonUtils.put(biz, "values", values);
            // Each biz is written before the biz list, so the list names only saved bizs. A biz
            // that appears twice overwrites its entry but is listed twice.
            SecurePrefs.writePreference("alliance_sp_switch", wrap.biz, biz.toString(), true);
            bizs.put(wrap.biz);
        }
        SecurePrefs.writePreference("alliance_sp_switch", "key_alliance_sp_switch_biz", bizs.toString(), true);
    }
}
