/*
 * A ProtoUnit subtype with no members of its own.
 */
package com.kwai.network.core;

public final class SubMessage extends ProtoUnit {
}
