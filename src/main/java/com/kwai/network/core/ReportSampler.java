/*
 * Returns true with chance sampleRate: nextFloat is below 1, so a rate of 0 never samples and 1
 * always does.
 */
package com.kwai.network.core;

public class ReportSampler {
    public static boolean shouldSample(float sampleRate) {
        return RandomUtil.random.nextFloat() < sampleRate;
    }
}
