/*
 * An empty, immutable list of excluded keys; adding to it throws.
 */
package com.kwai.network.core;

import java.util.Collections;
import java.util.List;

public class RequestConstants {
    public static final List<String> excludedKeys = Collections.emptyList();
}
