package com.kwai.network.core;

/**
 * Carries the same values as ProtoUnit18.
 */
public final class ProtoUnit154 extends ProtoUnit18 {
}
