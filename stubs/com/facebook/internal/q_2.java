// Stand-in for the Facebook SDK's app-settings manager (com.facebook.internal.q_2): settings by app id.
package com.facebook.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class q_2 {
    public static final ConcurrentHashMap<String, p_2> settings = new ConcurrentHashMap<>();

    public static p_2 f(String appId, boolean fromServer) {
        return appId == null ? null : settings.get(appId);
    }
}
