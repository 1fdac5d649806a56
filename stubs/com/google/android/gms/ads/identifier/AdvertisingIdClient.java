// Stand-in for Play services' advertising id client: answers the zeroed id of a user without ad tracking.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    /**
     * Play services throws when called on the main thread; this stub never does.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static class Info {
        public String getId() {
            return "00000000-0000-0000-0000-000000000000";
        }
    }
}
