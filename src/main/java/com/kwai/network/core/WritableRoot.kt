package com.kwai.network.core

interface WritableRoot {
    fun isWritable(): Boolean

    fun setPath(path: String?, value: Any?)
}
