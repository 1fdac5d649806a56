/*
 * Converts an AllianceSwitchModel.SwitchItemModel to and from JSON using the keys key, policy, ver
 * and value. fromJson reads each key leniently, so missing entries become empty strings or 0.
 * toJson writes only non-default fields, so empty strings and a zero policy are dropped on output.
 */
package com.kwai.network.core;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import org.json.JSONObject;

public class SwitchItemJsonParser implements ConfigParser {
   @Override
   public void fromJson(Config config, JSONObject json) {
      // The config must be a SwitchItemModel, or the cast throws a ClassCastException.
      AllianceSwitchModel.SwitchItemModel switchItemModel = (AllianceSwitchModel.SwitchItemModel)config;
      if (json != null) {
         switchItemModel.key = json.optString("key");
         // optString turns a JSON null into the text "null". That case, and a literal "null"
         // string, become an empty key.
         if (JSONObject.NULL.toString().equals(switchItemModel.key)) {
            switchItemModel.key = "";
         }

         // A missing or non-numeric policy reads as 0.
         switchItemModel.policy = json.optInt("policy");
         switchItemModel.version = json.optString("ver");
         if (JSONObject.NULL.toString().equals(switchItemModel.version)) {
            switchItemModel.version = "";
         }

         // The value keeps its raw JSON type and can be JSONObject.NULL.
         switchItemModel.value = json.opt("value");
      }

   }

   @Override
   public JSONObject toJson(Config config, JSONObject json) {
      AllianceSwitchModel.SwitchItemModel switchItemModel = (AllianceSwitchModel.SwitchItemModel)config;
      // A given object is written into and returned; a new one is made only when json is null.
      if (json == null) {
         json = new JSONObject();
      }

      if (switchItemModel.key != null && !switchItemModel.key.equals("")) {
         JsonUtils.put(json, "key", switchItemModel.key);
      }

      if (switchItemModel.policy != 0) {
         JsonUtils.put(json, "policy", switchItemModel.policy);
      }

      if (switchItemModel.version != null && !switchItemModel.version.equals("")) {
         JsonUtils.put(json, "ver", switchItemModel.version);
      }

      if (switchItemModel.value != null) {
         JsonUtils.put(json, "value", switchItemModel.value);
      }

      return json;
   }
}
