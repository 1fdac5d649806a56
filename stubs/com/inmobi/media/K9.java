// Stand-in for InMobi's internal com.inmobi.media.K9 (InMobi SDK).
package com.inmobi.media;

import org.json.JSONObject;

public final class K9 {
    public static void b(JSONObject json) {
    }
}
