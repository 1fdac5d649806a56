// Stand-in for InMobi's internal com.inmobi.media.o0_2.
package com.inmobi.media;

public class o0_2 {
}
