package com.kwai.network.core;

public class CallbackHost {
    public CallbackRegistry.CallbackListener listener;
}
