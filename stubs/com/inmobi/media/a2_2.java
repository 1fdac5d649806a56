// Stand-in for InMobi's internal com.inmobi.media.a2_2.
package com.inmobi.media;

import android.webkit.WebView;

public class a2_2 {
    public static void a(WebView webView) {}
}
