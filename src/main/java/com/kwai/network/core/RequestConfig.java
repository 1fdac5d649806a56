/*
 * A ProtoUnit subtype that declares no members of its own.
 */
package com.kwai.network.core;

public final class RequestConfig extends ProtoUnit {
}
