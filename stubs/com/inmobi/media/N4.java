// Stand-in for InMobi's internal com.inmobi.media.N4.
package com.inmobi.media;

public class N4 {
}
