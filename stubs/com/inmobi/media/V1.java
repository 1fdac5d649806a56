// Stand-in for InMobi's internal com.inmobi.media.V1.
package com.inmobi.media;

public class V1 {
}
