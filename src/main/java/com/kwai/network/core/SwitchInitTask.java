/*
 * Init task for the MAX and SAFE run modes that registers the default ConfigStore and fills
 * SwitchConfigManager's cache from stored switch data. It first reads a JSON array of biz names.
 * Then, for each biz in order, it reads that biz's stored JSON, parses its "values" array into
 * SwitchItemModel entries and puts each one into the cache by its key. onLoaded is called at the
 * end whether or not anything was read.
 */
package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RunModes({SdkMode.Level.MAX, SdkMode.Level.SAFE})
public class SwitchInitTask extends InitTask {

    @Override
    public int getTaskId() {
        return 1002003;
    }

    @Override
    public String getName() {
        return "KSwitchInitTask";
    }

    @Override
    public String getErrorMessage(@Nullable Throwable t) {
        // Appends t.toString() after the fixed message, or nothing when t is null.
        return "\u5f00\u5173\u7cfb\u7edf\u521d\u59cb\u5316\u5f02\u5e38\u3002t = " + (t != null ? t.toString() : "");
    }

    @Override
    public void init(Context context) {
        ServiceManager.register(ConfigStore.class, new DefaultConfigStore());
        SwitchConfigManager allianceSwitchConfigManager = SwitchConfigManager.instance;
        AdLog.debug("AllianceSwitchConfigManager", "init ");
        // An empty string here means there is no stored biz list, and control goes straight to
        // onLoaded.
        String bizStr = StringResolver.resolveString("alliance_sp_switch", "key_alliance_sp_switch_biz", ""); // 从缓存中读取biz
        AdLog.info("AllianceSwitchConfigManager", "readFromSP bizStr" + bizStr);
        String valueJson;
        JSONObject valueObj;
        if (!TextUtils.isEmpty(bizStr)) {
            List<String> bizs = new ArrayList<>(); // 将biz的JSON数组解析出来
            if (!TextUtils.isEmpty(bizStr)) {
                try {
                    // Text that is not a JSON array is reported and leaves bizs empty, so no biz
                    // is read.
                    JSONArray bizArray = new JSONArray(bizStr);
                    bizs = JsonUtils.toList(bizArray);
                } catch (Throwable e) {
                    AdLog.report(e);
                }
            }
            if (!bizs.isEmpty()) {
                Iterator<String> biz = bizs.iterator();

                while (biz.hasNext()) {
                    String bizItem = biz.next();
                    AllianceSwitchModel.SwitchItemWrap switchItemWrap = new AllianceSwitchModel.SwitchItemWrap(); // 按照biz的顺序，遍历从sp中取出相应的switch
                    valueJson = StringResolver.resolveString("alliance_sp_switch", bizItem, "");
                    // The first biz with no stored value ends the whole loop, so the bizs after it
                    // are not read.
                    if (TextUtils.isEmpty(valueJson)) {
                        break;
                    }
                    AdLog.info("AllianceSwitchConfigManager", "readFromSP biz:" + bizItem + " switchItemJson:" + valueJson);
                    try {
                        valueObj = new JSONObject(valueJson);
                        switchItemWrap.biz = valueObj.optString("biz");
                        // optString gives the text "null" for a JSON null, so that case becomes an
                        // empty string.
                        if (JSONObject.NULL.toString().equals(switchItemWrap.biz)) {
                            switchItemWrap.biz = "";
                        }

                        switchItemWrap.values = new ArrayList<>();
                        // A missing "values" array leaves the list empty and adds nothing to the
                        // cache.
                        JSONArray valuesArray = valueObj.optJSONArray("values");
                        if (valuesArray != null) {
                            for (int i = 0; i < valuesArray.length(); ++i) {
                                Config switchItemModel = new AllianceSwitchModel.SwitchItemModel();
                                // An element that is not an object passes null to parseJson.
                                switchItemModel.parseJson(valuesArray.optJSONObject(i));
                                switchItemWrap.values.add(switchItemModel);
                            }
                        }

                        if (switchItemWrap.values == null) {
                            continue;
                        }

                        AdLog.info("AllianceSwitchConfigManager", "updateCacheMap");
                        Iterator iterator = switchItemWrap.values.iterator();

                        while (iterator.hasNext()) {
                            AllianceSwitchModel.SwitchItemModel switchItemModell = (AllianceSwitchModel.SwitchItemModel) iterator.next();
                            // A key seen again, in the same biz or a later one, replaces the
                            // earlier model.
                            allianceSwitchConfigManager.cache.put(switchItemModell.key, switchItemModell); // 将读取出来的switch存入cache中
                        }
                    } catch (JSONException e) {
                        // Bad JSON for one biz is reported, and the loop moves on to the next biz.
                        AdLog.report(e);
                    }
                }
            }
        }
        allianceSwitchConfigManager.onLoaded();
    }

}
