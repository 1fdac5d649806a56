/*
 * Collects two independent sets of non-empty strings, keys and values, and returns them as arrays.
 * Adding and reading both lock on the instance.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class StringSetStore {

    public Set<String> keys = new HashSet<>();

    public Set<String> values = new HashSet<>();

    public synchronized void addAll(String[] keys, String[] values) {
        // Null arrays and null or empty entries are skipped, and duplicates collapse into one
        // entry.
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    this.keys.add(key);
                }
            }
        }

        if (values != null && values.length > 0) {
            for (String value : values) {
                if (!TextUtils.isEmpty(value)) {
                    this.values.add(value);
                }
            }
        }
    }

    public synchronized String[] getKeys() {
        // Returns a new array on each call, in HashSet iteration order, which is unspecified.
        return keys.toArray(new String[keys.size()]);
    }

    public synchronized String[] getValues() {
        return values.toArray(new String[values.size()]);
    }

}
