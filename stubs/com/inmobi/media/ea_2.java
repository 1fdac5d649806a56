// Stand-in for InMobi's internal com.inmobi.media.ea_2.
package com.inmobi.media;

import org.json.JSONObject;

public class ea_2 {
    public static void a(ea_2 a, h6_2 b, JSONObject c) {}
}
