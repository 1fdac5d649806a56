package com.kwai.network.core;

/**
 * Uses String.hashCode, so equal strings always get the same result, but different strings can
 * share one.
 */
public class StringHasher implements Hasher {

    @Override
    public String hash(String input) {
        // A null input throws NullPointerException.
        return String.valueOf(input.hashCode());
    }
}
