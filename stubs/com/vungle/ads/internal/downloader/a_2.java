// Stand-in for Vungle's internal com.vungle.ads.internal.downloader.a_2.
package com.vungle.ads.internal.downloader;

public class a_2 {
}
