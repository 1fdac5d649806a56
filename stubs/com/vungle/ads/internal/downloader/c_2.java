// Stand-in for Vungle's internal com.vungle.ads.internal.downloader.c_2.
package com.vungle.ads.internal.downloader;

public class c_2 {
}
