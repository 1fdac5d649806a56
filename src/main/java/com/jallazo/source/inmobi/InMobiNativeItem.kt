/*
 * Wraps an InMobiNative ad, exposed to Java as a plain field.
 */
package com.jallazo.source.inmobi

import com.inmobi.ads.InMobiNative

class InMobiNativeItem(@JvmField val nativeAd: InMobiNative)
