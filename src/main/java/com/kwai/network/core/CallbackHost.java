/*
 * Holds one mutable NetworkService callback listener, null until assigned.
 */
package com.kwai.network.core;

public class CallbackHost {
    public NetworkService.CallbackListener listener;
}
