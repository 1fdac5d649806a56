package com.kwai.network.core;

public class VideoLogger extends EventLogger {
}
