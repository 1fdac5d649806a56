/*
 * Makes ids as slot id, underscore, random UUID: slot "a" gives "a_" plus 36 characters.
 */
package com.kwai.network.core;

import java.util.UUID;

public class TrackIdGenerator {
    public static final TrackIdGenerator instance = new TrackIdGenerator();

    public String generate(String slotId) {
        return slotId + "_" + UUID.randomUUID();
    }
}
