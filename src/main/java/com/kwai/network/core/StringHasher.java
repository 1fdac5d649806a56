package com.kwai.network.core;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Uses String.hashCode, so equal strings always get the same result, but different strings can
 * share one.
 */
public class StringHasher implements FileNameGenerator {

    @Override
    public String generate(String input) {
        // A null input throws NullPointerException.
        return String.valueOf(input.hashCode());
    }
}
