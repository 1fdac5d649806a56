package com.kwai.network.core;

public interface ResultCallback2 {
    void onSuccess(Object obj);
}
