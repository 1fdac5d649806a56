package com.kwai.network.core

/**
 * A braced list of statements; evaluating it runs them in order and gives the last result.
 */
class Block(private val statements: List<Expression>) : Evalable {
    override fun evaluate(ctx: ExecutionContext?, name: String): Any? {
        // An empty block evaluates to null.
        var result: Any? = null
        for (statement in statements)
            // Each statement gets the context's current value, not this block's name argument.
            result = statement.evaluate(ctx, ctx?.value)
        return result
    }
}
