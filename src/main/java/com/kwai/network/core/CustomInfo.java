package com.kwai.network.core;

import java.util.LinkedHashMap;

/**
 * Extra values written with a crash.
 */
public class CustomInfo extends LinkedHashMap<String, Object> {
}
