/*
 * Singleton holding one shared java.util.Random instance for the package.
 */
package com.kwai.network.core;

import java.util.Random;

public final class RandomUtil {
    public static final RandomUtil INSTANCE = new RandomUtil();
    public static final Random random = new Random();
}
