// Stand-in for Unity Ads' in-memory token storage.
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    public static void a(String token) {}
}
