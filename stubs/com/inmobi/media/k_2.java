// Stand-in for InMobi's internal com.inmobi.media.k_2.
package com.inmobi.media;

public class k_2 {
}
