package com.kwai.network.core;

public interface ValueFunction<T> {
    T evaluate();
}
