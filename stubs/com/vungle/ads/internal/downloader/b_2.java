// Stand-in for Vungle's internal com.vungle.ads.internal.downloader.b_2.
package com.vungle.ads.internal.downloader;

public class b_2 {
    public static void a(b_2 a, c_2 b, a_2 c) {}
}
