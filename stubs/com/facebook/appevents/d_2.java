// Stand-in for the Facebook SDK's app event (com.facebook.appevents.d_2).
package com.facebook.appevents;

public final class d_2 {
    public final String f;

    public d_2(String name) {
        this.f = name;
    }
}
