/*
 * An error listener for MediaPlayerApi that declares no members of its own.
 */
package com.kwai.network.core;

public class DefaultCallback implements MediaPlayerApi.OnErrorListener {
}
