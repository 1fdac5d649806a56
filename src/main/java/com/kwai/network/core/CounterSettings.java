/*
 * Final class with no members.
 */
package com.kwai.network.core;

public final class CounterSettings {
}
