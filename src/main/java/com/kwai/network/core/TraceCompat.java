package com.kwai.network.core;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class TraceCompat {
    public static boolean debugEnabled;
    public static final Set<String> loggedWarnings = new HashSet<>();
    public static boolean traceEnabled = false;
    public static int sectionDepth = 0;
    public static int skippedSectionDepth = 0;

    /**
     * Does nothing while tracing is disabled.
     */
    public static void beginSection(String section) {
        if (traceEnabled) {
            if (sectionDepth != 20) {
                throw null;
            }
            skippedSectionDepth++;
        }
    }

    public static void endSectionNoop(String section) {
    }

    /**
     * While skipped sections are pending, each end call only decrements that counter and returns
     * 0.
     */
    public static float endSection(String section) {
        int skipped = skippedSectionDepth;
        if (skipped > 0) {
            skippedSectionDepth = skipped - 1;
            return 0.0f;
        }
        // With tracing disabled and nothing skipped, ending a section returns 0 and changes no
        // state.
        if (!traceEnabled) {
            return 0.0f;
        }
        int depth = sectionDepth - 1;
        sectionDepth = depth;
        if (depth != -1) {
            throw null;
        }
        throw new IllegalStateException("Can't end trace section. There are none.");
    }

    /**
     * Each distinct warning is logged once per process under the "LOTTIE" tag. The set grows with
     * every new warning.
     */
    public static void warnOnce(String warning) {
        Set<String> set = loggedWarnings;
        if (set.contains(warning)) {
            return;
        }
        Log.w("LOTTIE", warning);
        set.add(warning);
    }
}
