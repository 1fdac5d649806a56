/*
 * Holds five preference key names in a fixed list, top50 first down to top10, built once when the
 * class loads.
 */
package app.analytics;

import java.util.ArrayList;

public final class StatisticsThresholds {

    public static final ArrayList thresholdKeys = new ArrayList(5);

    static {
        thresholdKeys.add("key_ac_statist_top50_threshold");
        thresholdKeys.add("key_ac_statist_top40_threshold");
        thresholdKeys.add("key_ac_statist_top30_threshold");
        thresholdKeys.add("key_ac_statist_top20_threshold");
        thresholdKeys.add("key_ac_statist_top10_threshold");
    }
}
