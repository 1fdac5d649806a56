// Stand-in for InMobi's internal com.inmobi.media.P1.
package com.inmobi.media;

public class P1 {
}
