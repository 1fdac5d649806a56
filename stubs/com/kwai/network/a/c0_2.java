// Stand-in for the Kwai ad SDK's internal com.kwai.network.a.c0_2.
package com.kwai.network.a;

public class c0_2 {
    public interface c_2 {
    }
    public static class b_2 {
    }
}
