// Stand-in for the Facebook SDK's fetched app settings (com.facebook.internal.p_2).
package com.facebook.internal;

public final class p_2 {
    public final String n;

    public p_2(String restrictiveDataSetting) {
        this.n = restrictiveDataSetting;
    }
}
