// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler).
package com.google.firebase.remoteconfig.internal;

public class b_2 {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};
    public final c_2 h;
    public b_2(c_2 metadata) {
        this.h = metadata;
    }
}
