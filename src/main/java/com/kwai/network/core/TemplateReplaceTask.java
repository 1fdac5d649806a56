/*
 * Config task that substitutes variables into a template-replace message's values, pushes the
 * resolved message to the template manager, then puts the unresolved values back.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TemplateReplaceTask extends ConfigTask<TemplateReplaceMessage> {

    public TemplateReplaceTask(@NonNull AdContext adContext, @NonNull TemplateReplaceMessage pbData) {
        super(adContext, pbData);
    }

    @Override
    public boolean run() {
        // A copy of the raw values is kept so that the message holds them again after the update.
        Map<String, String> oldMaps = null;
        if (data.values != null) {
            oldMaps = new HashMap<>(data.values);
        }
        if (data.values == null) {
            return false;
        }
        for (Map.Entry<String, String> entry : data.values.entrySet()) {
            String newValue = NodeUtils.resolveValue(adContext.variables, entry.getValue());
            // A value that resolves to empty keeps its original text.
            if (!TextUtils.isEmpty(newValue)) {
                entry.setValue(newValue);
            }
        }
        this.adContext.templateManager.update(data);

        // An empty original map is not restored, but in that case nothing was substituted anyway.
        if (oldMaps != null && oldMaps.size() > 0) {
            data.values = oldMaps;
        }

        return true;
    }
}
