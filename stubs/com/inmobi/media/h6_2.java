// Stand-in for InMobi's internal com.inmobi.media.h6_2.
package com.inmobi.media;

public class h6_2 {
}
