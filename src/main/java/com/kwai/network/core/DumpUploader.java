/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.kwai.network.core;

public interface DumpUploader {
}
