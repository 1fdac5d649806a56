// Stand-in for AppLovin's ImageViewUtils.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(Uri a, ImageView b) {}
}
