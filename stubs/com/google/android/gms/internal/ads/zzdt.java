// Stand-in for Google Mobile Ads' internal logger com.google.android.gms.internal.ads.zzdt.
package com.google.android.gms.internal.ads;

public class zzdt {
    public static void zzf(String tag, String message) {}
}
