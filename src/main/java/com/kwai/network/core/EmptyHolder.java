/*
 * Declares an empty final class with no fields or methods.
 */
package com.kwai.network.core;

public final class EmptyHolder {
}
