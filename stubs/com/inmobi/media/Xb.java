// Stand-in for InMobi's internal com.inmobi.media.Xb.
package com.inmobi.media;

public class Xb {
}
