/*
 * An abstract Runnable with no members; subclasses supply run.
 */
package com.kwai.network.core;

public abstract class TimedTask implements Runnable {
}
