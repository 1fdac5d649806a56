// Stand-in for Fyber FairBid's mediation config loader (com.fyber.fairbid.mediation.config.c_2).
package com.fyber.fairbid.mediation.config;

import java.util.List;

public class c_2 {
    public static void a(c_2 config, boolean enabled, List result, Throwable error) {}
}
