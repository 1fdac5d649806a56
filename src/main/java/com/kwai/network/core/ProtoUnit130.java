/*
 * A ProtoUnit subclass that adds no fields, so parsing discards every field it reads.
 */
package com.kwai.network.core;

public final class ProtoUnit130 extends ProtoUnit {
}
