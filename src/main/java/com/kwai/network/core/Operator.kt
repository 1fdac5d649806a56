/*
 * Defines the operators of a small expression language as singletons, each with a symbol, a
 * binding precedence, an argCount and bit flags. RpnExpression pops argCount values and passes
 * them to apply. ComparisonOperator and ArithmeticOperator turn mixed operands into Int, Double or
 * String comparisons and leave the final step to decide or computeInt/computeDouble. Truth results
 * are the Ints 1 and 0. Parentheses, braces, comma, semicolon and colon only guide parsing and
 * evaluation, and their apply throws.
 */
package com.kwai.network.core

import org.json.JSONException

/**
 * @Description: 表达式 Operator
 */
abstract class Operator(
    val op: String,
    val precedence: Int,
    val operandCount: Int,
    val argCount: Int,
    val flags: Int
) {
    /**
     * The left value arrives as operand and the right as setval; a one-value operator gets its
     * value in operand and null in setval.
     */
    @Throws(JSONException::class)
    abstract fun apply(
        context: ExecutionContext?,
        operand: Any?,
        setval: Any?
    ): Any?

    override fun toString(): String {
        return op
    }

    /**
     * A higher precedence binds tighter: * / % 13, + - 12, < <= > >= 10, == != 9, && 5, || 4, ? 3,
     * : 2, = 1, parentheses and comma 0, braces and semicolon -1.
     */
    companion object {
        /**
         * Two Ints multiply as Int and wrap on overflow: 65536 * 65536 gives 0.
         */
        val multiply: Operator = object : ArithmeticOperator("*", 13) {
            override fun computeDouble(
                context: ExecutionContext?,
                operand: Double,
                setval: Double
            ): Double {
                return operand * setval
            }


            override fun computeInt(
                context: ExecutionContext?,
                operand: Int,
                setval: Int
            ): Int {
                return operand * setval
            }


        }
        /**
         * Int division truncates toward zero (7 / 2 is 3, -7 / 2 is -3) and throws on a zero
         * divisor; once a Double is involved, 7 / 2.0 is 3.5 and 1.0 / 0 is Infinity.
         */
        val divide: Operator = object : ArithmeticOperator("/", 13) {
            override fun computeDouble(
                context: ExecutionContext?,
                operand: Double,
                setval: Double
            ): Double {
                return operand / setval
            }


            override fun computeInt(
                context: ExecutionContext?,
                operand: Int,
                setval: Int
            ): Int {
                return operand / setval
            }


        }
        /**
         * The remainder takes the sign of the left value: -7 % 3 is -1; an Int remainder by 0
         * throws.
         */
        val modulo: Operator = object : ArithmeticOperator("%", 13) {
            override fun computeDouble(
                context: ExecutionContext?,
                operand: Double,
                setval: Double
            ): Double {
                return operand % setval
            }


            override fun computeInt(
                context: ExecutionContext?,
                operand: Int,
                setval: Int
            ): Int {
                return operand % setval
            }


        }
        val add: Operator = object : ArithmeticOperator("+", 12) {
            override fun computeDouble(
                context: ExecutionContext?,
                operand: Double,
                setval: Double
            ): Double {
                return operand + setval
            }


            override fun computeInt(
                context: ExecutionContext?,
                operand: Int,
                setval: Int
            ): Int {
                return operand + setval
            }


            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Any? {
                // A String on either side makes this concatenation: 1 + "2" gives "12". A null
                // side returns the other value unchanged, so "a" + null is "a". Two nulls are not
                // Strings and add as numbers to 0.
                return if (operand is String || setval is String) { // string concat
                    if (operand == null) setval
                    else if (setval == null) operand
                    else operand.toString() + setval.toString()
                } else
                    super.apply(context, operand, setval)
            }
        }
        val subtract: Operator = object : ArithmeticOperator("-", 12) {
            override fun computeDouble(
                context: ExecutionContext?,
                operand: Double,
                setval: Double
            ): Double {
                return operand - setval
            }


            override fun computeInt(
                context: ExecutionContext?,
                operand: Int,
                setval: Int
            ): Int {
                return operand - setval
            }


        }
        /**
         * Truthiness rule: null is false, a Boolean is itself, a Number is true unless it equals
         * 0.0 (NaN counts as true), a String is true unless empty, and anything else is true. The
         * result is the opposite truth, so !"" gives 1 and !0.5 gives 0.
         */
        val logicalNot: Operator = object : Operator("!", 14, 2, 1, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Int {
                val cond = when (operand) {
                    null -> {
                        false
                    }
                    is Boolean -> {
                        operand
                    }
                    is Number -> {
                        operand.toDouble() != 0.0
                    }
                    is String -> {
                        operand.length > 0
                    }
                    else -> {
                        true
                    }
                }
                return if (cond) 0 else 1
            }
        }
        /**
         * decide gets the sign of the comparison in c and an unordered flag; when the flag is set
         * every comparison yields 0 except !=, which yields 1. For 2 < 3, c is negative and the
         * result is 1.
         */
        val lessThan: Operator = object : ComparisonOperator("<", 10) {
            override fun decide(
                c: Int,
                hasNaN: Boolean
            ): Any? {
                return if (hasNaN || c >= 0) 0 else 1
            }


        }
        val lessOrEqual: Operator = object : ComparisonOperator("<=", 10) {
            override fun decide(
                c: Int,
                hasNaN: Boolean
            ): Any? {
                return if (hasNaN || c > 0) 0 else 1
            }


        }
        val greaterThan: Operator = object : ComparisonOperator(">", 10) {
            override fun decide(
                c: Int,
                hasNaN: Boolean
            ): Any? {
                return if (hasNaN || c <= 0) 0 else 1
            }


        }
        val greaterOrEqual: Operator = object : ComparisonOperator(">=", 10) {
            override fun decide(
                c: Int,
                hasNaN: Boolean
            ): Any? {
                return if (hasNaN || c < 0) 0 else 1
            }


        }
        val equal: Operator = object : ComparisonOperator("==", 9) {
            override fun decide(
                c: Int,
                hasNaN: Boolean
            ): Any? {
                return if (hasNaN || c != 0) 0 else 1
            }


        }
        val notEqual: Operator = object : ComparisonOperator("!=", 9) {
            override fun decide(
                c: Int,
                hasNaN: Boolean
            ): Any? {
                return if (hasNaN || c != 0) 1 else 0
            }


        }
        /**
         * Both values arrive already evaluated, so the right side runs even when the left is
         * false: in 0 && (x = 1) the assignment still happens.
         */
        val logicalAnd: Operator = object : Operator("&&", 5, 1, 2, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Int {
                val cond1 = when (operand) {
                    null -> {
                        false
                    }
                    is Boolean -> {
                        operand
                    }
                    is Number -> {
                        operand.toDouble() != 0.0
                    }
                    is String -> {
                        operand.length > 0
                    }
                    else -> {
                        true
                    }
                }
                val cond2 = when (setval) {
                    null -> {
                        false
                    }
                    is Boolean -> {
                        setval
                    }
                    is Number -> {
                        setval.toDouble() != 0.0
                    }
                    is String -> {
                        setval.length > 0
                    }
                    else -> {
                        true
                    }
                }
                return if (cond1 && cond2) 1 else 0
            }
        }
        /**
         * Same truthiness as &&, and the right side is also always evaluated.
         */
        val logicalOr: Operator = object : Operator("||", 4, 1, 2, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Int {
                val cond1 = when (operand) {
                    null -> {
                        false
                    }
                    is Boolean -> {
                        operand
                    }
                    is Number -> {
                        operand.toDouble() != 0.0
                    }
                    is String -> {
                        operand.length > 0
                    }
                    else -> {
                        true
                    }
                }
                val cond2 = when (setval) {
                    null -> {
                        false
                    }
                    is Boolean -> {
                        setval
                    }
                    is Number -> {
                        setval.toDouble() != 0.0
                    }
                    is String -> {
                        setval.length > 0
                    }
                    else ->
                        true
                }
                return if (cond1 || cond2) 1 else 0
            }
        }
        /**
         * Leaves its value unchanged on the stack; the choosing is done by the colon.
         */
        val ternaryCondition: Operator =
            object : Operator("?", 3, 2, 1, 0) {
                override fun apply(
                    context: ExecutionContext?,
                    operand: Any?,
                    setval: Any?
                ): Any? {
                    return operand
                }
            } // used in Ternary
        /**
         * argCount 3 makes RpnExpression pop condition, then-value and else-value itself, so this
         * apply is never meant to run.
         */
        val colon: Operator =
            object : Operator(":", 2, 1, 3, 0) {
                override fun apply(
                    context: ExecutionContext?,
                    operand: Any?,
                    setval: Any?
                ): Any? {
                    throw IllegalStateException("not supposed to call")
                }
            } // used in Ternary
        /**
         * Flag 0b100 makes RpnExpression pass the Reference recorded for the left operand instead
         * of its value. The value is written through it and returned, so in a = b = 3 both names
         * receive 3.
         */
        val assign: Operator =
            object : Operator("=", 1, 1, 2, 0b100) {
                override fun apply(
                    context: ExecutionContext?,
                    operand: Any?,
                    setval: Any?
                ): Any? {
                    if (operand !is Reference)
                        throw IllegalArgumentException("setval must be Ref")
                    operand.set(context, setval)
                    return setval
                }
            }
        /**
         * Parentheses only group and call; the parser drops them, so they never reach evaluation.
         */
        val openParen: Operator = object : Operator("(", 0, 0, 0, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Any? {
                throw IllegalStateException("not supposed to call")
            }
        }
        val closeParen: Operator = object : Operator(")", 0, 0, 0, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Any? {
                throw IllegalStateException("not supposed to call")
            }
        }
        /**
         * Only separates function arguments during parsing.
         */
        val comma: Operator = object : Operator(",", 0, 1, 0, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Any? {
                throw IllegalStateException("not supposed to call")
            }
        }
        /**
         * Braces and semicolon have precedence -1 and end a statement or block in the parser.
         */
        val openBrace: Operator = object : Operator("{", -1, 0, 0, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Any? {
                throw IllegalStateException("not supposed to call")
            }
        }
        val closeBrace: Operator = object : Operator("}", -1, 0, 0, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Any? {
                throw IllegalStateException("not supposed to call")
            }
        }
        val semicolon: Operator = object : Operator(";", -1, 0, 0, 0) {
            override fun apply(
                context: ExecutionContext?,
                operand: Any?,
                setval: Any?
            ): Any? {
                throw IllegalStateException("not supposed to call")
            }
        }
    }
    /**
     * Compares two values of any type and passes the sign of the result, together with an
     * unordered flag, to decide.
     */
    abstract class ComparisonOperator(
        op: String,
        precedence: Int
    ) :
        Operator(op, precedence, 1, 2, 0) {
        override fun apply(
            ec: ExecutionContext?,
            left: Any?,
            right: Any?
        ): Any? {
            val c: Int
            // Two Ints compare exactly as integers.
            if (left is Int && right is Int)
                c = left.toInt().compareTo(right.toInt())
            else if (left is Number && right is Number) {
                // Any other pair of Numbers, such as Long with Int, compares as doubles, so 1 ==
                // 1.0 gives 1; NaN on either side marks the pair unordered.
                val d1: Double = left.toDouble()
                val d2: Double = right.toDouble()
                return decide(d1.compareTo(d2), d1.isNaN() || d2.isNaN())
            } else if (left is String || right is String) {
                // In this branch at least one side is a String. A null left sorts before a string,
                // and a null right sorts after one. Two Strings compare by UTF-16 code units
                // ("abc" < "abd" is 1). A String against a non-null non-String, such as "1"
                // against 1, is treated as unordered.
                if (left == null)
                    c = -1
                else if (right == null)
                    return decide(1, false)
                else if (left is String && right is String)
                    c = left.compareTo(right)
                else
                    return decide(-2, true) // magic code
            } else {
                // Remaining pairs are equal only if they are the same object; null == null gives
                // 1, while 1 == null is unordered, giving 0 for == and 1 for !=.
                return if (left === right) decide(0, false) else decide(-2, true) // magic code
            }
            return decide(c, false)
        }


        /**
         * c is negative, zero or positive like compareTo; nan marks the pair as unordered.
         */
        protected abstract fun decide(
            c: Int,
            nan: Boolean
        ): Any?
    }

    /**
     * Binary arithmetic that chooses Int math only when both values are Int.
     */
    abstract class ArithmeticOperator(
        op: String,
        precedence: Int
    ) :
        Operator(op, precedence, 1, 2, 0) {
        override fun apply(
            context: ExecutionContext?,
            operand: Any?,
            setval: Any?
        ): Any? {
            // A null side counts as Int 0, so null + 3 is 3; a non-Number side, such as a Boolean,
            // throws ArithmeticException.
            val left: Any = operand ?: 0
            val right: Any = setval ?: 0
            if (left !is Number || right !is Number)
                throw ArithmeticException("arithmetic op " + op + " not supported on $left and $right")
            // Int with Int stays Int; any other mix, including Long with Int, is done in Double,
            // so 5L + 2 gives 7.0.
            if (left is Int && right is Int)
                return computeInt(context, left.toInt(), right.toInt())
            else
                return computeDouble(context, left.toDouble(), right.toDouble())
        }

        protected abstract fun computeInt(
            context: ExecutionContext?,
            operand: Int,
            setval: Int
        ): Int

        protected abstract fun computeDouble(
            context: ExecutionContext?,
            operand: Double,
            setval: Double
        ): Double
    }
}
