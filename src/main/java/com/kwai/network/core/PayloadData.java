/*
 * A ProtoUnit with no fields of its own, so parsing skips every field it reads.
 */
package com.kwai.network.core;

public final class PayloadData extends ProtoUnit {
}
