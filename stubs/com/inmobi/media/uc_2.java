// Stand-in for InMobi's internal com.inmobi.media.uc_2.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

public class uc_2 {
    public static void b(InMobiUnifiedIdInterface a, JSONObject b, Error c) {}
}
