package com.kwai.network.core;

import com.kwai.network.a.c0_2;

public final class d6_2 {
    public static void a(String s, c0_2.c_2 c, String s2, c0_2.b_2 b) {
    }
}
