package com.kwai.network.core

/**
 * State an expression runs against: the current value, the named variables and the root object
 * that "$" paths read.
 */
class ExecutionContext {
    var value: Any? = null
    /**
     * A null map means there are no variables, so check it before any lookup.
     */
    var variables: MutableMap<String, Any?>? = null
    var root: Any? = null
}
