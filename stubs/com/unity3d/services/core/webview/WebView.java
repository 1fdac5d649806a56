// Stand-in for Unity Ads' WebView.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void a(WebView a, String b, ValueCallback c) {}
}
