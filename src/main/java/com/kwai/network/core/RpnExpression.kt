/*
 * Evaluates an expression kept as postfix tokens. parse uses the shunting-yard method with an
 * OperatorTable to build the token list, and braced parts become Block values of nested
 * RpnExpressions. evaluate walks the tokens with a value stack: literals are pushed, References
 * are read and also recorded in a parallel reference stack, and each Operator pops argCount values
 * and pushes one result. The reference stack from the first run is stored in refs and reused by
 * later runs.
 */
package com.kwai.network.core

import org.json.JSONException

/**
 * @Description: 表达式 RPN
 */
class RpnExpression(list: kotlin.collections.ArrayList<Any?>, orig: String) :
    Expression {
    private val tokens: Array<Any?> = list.toTypedArray()
    private val source: String = orig

    /**
     * Filled by the first evaluate and only read afterwards, so later runs use the references
     * recorded on that first run.
     */
    private var refs: Array<Reference?>? = null


    @Throws(JSONException::class)
    override fun evaluate(
        context: ExecutionContext?,
        input: Any?
    ): Any? {
        val list: Array<Any?> = tokens
        val size: Int = list.size
        // Each token pushes at most one value, so the token count is enough stack.
        val tempStack: Array<Any?> = arrayOfNulls(size)
        val writeRef: Boolean = refs == null
        val refStack: Array<Reference?> = refs ?: arrayOfNulls(size)
        var idx: Int = 0
        for (token: Any? in list)
            if (token is Operator) {
                val argc: Int = token.argCount
                if (idx < argc)
                    throw IllegalArgumentException("arg error " + token + ": " + source)
                var left: Any?
                var right: Any?
                if (argc == 0) {
                    left = null
                    right = null
                } else if (argc == 1) {
                    idx--
                    left = tempStack[idx]
                    right = null
                } else if (argc == 2) {
                    idx--
                    right = tempStack[idx]
                    idx--
                    left = tempStack[idx]
                } else if (token === Operator.colon) {
                    idx--
                    val elseValue = tempStack[idx]
                    idx--
                    val thenValue = tempStack[idx]
                    idx--
                    val condition = tempStack[idx]
                    val cond = when (condition) {
                        null -> {
                            false
                        }
                        is Boolean -> {
                            condition
                        }
                        is Number -> {
                            condition.toDouble() != 0.0
                        }
                        is String -> {
                            condition.length > 0
                        }
                        else -> {
                            true
                        }
                    }
                    idx++
                    tempStack[idx - 1] = if (cond) thenValue else elseValue
                    continue
                } else if (token is BuiltinFunction) {
                    val args: Array<Any?> = arrayOfNulls(argc)
                    // Popping in reverse restores argument order, so args[0] is the leftmost
                    // argument.
                    for (i: Int in argc downTo 1) {
                        idx--
                        args[i - 1] = tempStack[idx]
                    }
                    if ((token.flags and 0b100) != 0) {
                        val caller: Reference = refStack[idx]
                            ?: throw IllegalStateException("can't find reference for " + token + ", " + source)
                        args[0] = caller
                    }
                    val result: Any? = token.invoke(context, *args)
                    tempStack[idx] = result
                    idx++
                    continue
                } else
                    throw IllegalArgumentException("argc>2 not supported $token, $source")
                // For assign, the value at the left slot is replaced by the Reference recorded
                // there; a literal on the left has none, so this throws.
                if ((token.flags and 0b100) != 0) {
                    left = refStack[idx]
                        ?: throw IllegalStateException("can't find reference for " + token + ", " + source)
                }
                // The result overwrites the slot of the leftmost popped value, so the stack
                // shrinks by argCount minus 1.
                val result: Any? = token.apply(context, left, right)
                tempStack[idx] = result
                idx++
            } else if (token is Reference) {
                val caller: Reference = token
                // Recording the reference at its stack slot lets a later assign write to it.
                val result: Any? = caller.get(context, caller.key)
                if (writeRef)
                    refStack[idx] = caller
                tempStack[idx] = result
                idx++
            } else {
                // literal value
                tempStack[idx] = token
                idx++
            }
        // A well-formed expression leaves exactly one value; "1 2" leaves two and an empty source
        // leaves none, and both throw.
        if (idx != 1)
            throw IllegalArgumentException("syntax error $source")
        if (writeRef)
            refs = refStack
        return tempStack[0]
    }

    override fun toString(): String {
        return tokens.contentToString()
    }

    companion object {
        /**
         * Turns source into postfix tokens by the shunting-yard method; a braced part becomes a
         * Block value. Syntax is not checked here: a malformed expression fails in evaluate.
         */
        @JvmStatic
        @JvmOverloads
        fun parse(source: String, table: OperatorTable = OperatorTable.shared): RpnExpression {
            val tokenizer = ExpressionTokenizer(source, 0, source.length, table)
            val tokens = toPostfix(tokenizer, table, source)
            // toPostfix stops early at a stray "}" or ";", leaving a token here, which is reported
            // as a syntax error.
            if (tokenizer.nextToken() != null)
                throw IllegalArgumentException("syntax error: $tokenizer")
            return RpnExpression(tokens, source)
        }

        private fun toPostfix(tokenizer: ExpressionTokenizer, table: OperatorTable, source: String): ArrayList<Any?> {
            val out = ArrayList<Any?>()
            val ops = ArrayList<Operator>()
            while (true) {
                val token = tokenizer.nextToken() ?: break
                // Rewinding leaves the terminator for parseBlock to read.
                if (token === Operator.closeBrace || token === Operator.semicolon) {
                    tokenizer.rewind()
                    break
                } else if (token === Operator.openBrace) {
                    out.add(parseBlock(tokenizer, table, source))
                } else if (token === Operator.closeParen) {
                    // Pops operators back to the matching "(" and drops it; a function waiting
                    // before the parenthesis then follows its arguments, so max(1, 2) becomes 1 2
                    // max.
                    while (ops.isNotEmpty() && ops.last() !== Operator.openParen)
                        out.add(ops.removeAt(ops.size - 1))
                    if (ops.isNotEmpty())
                        ops.removeAt(ops.size - 1)
                    if (ops.lastOrNull() is BuiltinFunction)
                        out.add(ops.removeAt(ops.size - 1))
                } else if (token === Operator.comma) {
                    // The "(" stays on the stack so that later arguments and the closing
                    // parenthesis still find it.
                    while (ops.isNotEmpty() && ops.last() !== Operator.openParen)
                        out.add(ops.removeAt(ops.size - 1))
                } else if (token === Operator.openParen || token === Operator.logicalNot || token is BuiltinFunction) {
                    ops.add(token as Operator)
                } else if (token is Operator) {
                    // "=", "?" and ":" group to the right, the other binary operators to the left.
                    val right = token.precedence <= Operator.ternaryCondition.precedence
                    // Earlier operators that bind tighter, or equally tight for left-grouping
                    // ones, are output first: 1 - 2 - 3 becomes 1 2 - 3 -, while a = b = 1 becomes
                    // a b 1 = =.
                    while (ops.isNotEmpty() && ops.last() !== Operator.openParen &&
                        (ops.last().precedence > token.precedence || ops.last().precedence == token.precedence && !right))
                        out.add(ops.removeAt(ops.size - 1))
                    ops.add(token)
                } else
                    out.add(token)
            }
            while (ops.isNotEmpty())
                out.add(ops.removeAt(ops.size - 1))
            return out
        }

        /**
         * Collects statements separated by ";" until "}"; empty statements such as those in ";;"
         * are skipped, and reaching the end of input first throws.
         */
        private fun parseBlock(tokenizer: ExpressionTokenizer, table: OperatorTable, source: String): Block {
            val statements = ArrayList<Expression>()
            while (true) {
                val tokens = toPostfix(tokenizer, table, source)
                if (tokens.isNotEmpty())
                    statements.add(RpnExpression(tokens, source))
                val end = tokenizer.nextToken() ?: throw IllegalArgumentException("block not closed: $tokenizer")
                if (end === Operator.closeBrace)
                    return Block(statements)
            }
        }
    }
}
