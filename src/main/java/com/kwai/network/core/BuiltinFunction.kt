/*
 * Defines the built-in functions of an expression language as singleton Operator objects, each
 * with a name, an argument count and a body. The base apply forwards its two arguments to invoke.
 * So functions taking three arguments override invoke and read args[0] to args[2], while the rest
 * override apply. Block arguments are run only where a function evaluates them, which lets if and
 * while choose or repeat code. If, while and toBool test truthiness the same way, and random draws
 * from one lazily seeded generator kept in the companion.
 */
package com.kwai.network.core

import org.json.JSONException
import java.util.Locale
import kotlin.random.Random

abstract class BuiltinFunction : Operator {
    /**
     * Bit 0 of the flags handed to Operator is always set, whatever the caller passes. The two
     * zero arguments are the same for every built-in.
     */
    constructor(name: String, argc: Int, flags: Int) : super(name, 0, 0, argc, flags or 1)

    // When bit 4 of the mask is set, the flags fall back to 0
    constructor(name: String, argc: Int, flags: Int, mask: Int) : this(name, argc, if ((mask and 4) != 0) 0 else flags)

    companion object {
        // Current time in seconds as a Double, with milliseconds as the fraction: 1500 ms since
        // the epoch gives 1.5. The arguments are ignored.
        val TIME: BuiltinFunction = object : BuiltinFunction("time", 0, 0) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                return System.currentTimeMillis() / 1000.0
            }
        }

        // Ignores its argument and always yields 1.
        val PRINT: BuiltinFunction = object : BuiltinFunction("print", 1, 0) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                return 1
            }
        }

        val EVAL: BuiltinFunction = object : BuiltinFunction("eval", 1, 0) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // Only an Evalable is accepted; it runs with the caller's context under the label
                // eval.
                if (arg1 !is Evalable) throw IllegalArgumentException("eval() must be block: $arg1")
                return (arg1 as Evalable).evaluate(ctx, "eval")
            }
        }

        val EVAL2: BuiltinFunction = object : BuiltinFunction("eval2", 2, 0) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                if (arg1 !is Evalable) throw IllegalArgumentException("eval2() must be block: $arg1")
                // A fresh context gets the caller's variables, when there is a context, and arg2
                // as its value. The block sees arg2 as the value, and the caller's context keeps
                // its own value field.
                val newCtx = ExecutionContext()
                newCtx.value = ctx?.value
                ctx?.variables?.let { newCtx.variables = it }
                newCtx.value = arg2
                return (arg1 as Evalable).evaluate(newCtx, "eval2")
            }
        }

        val IF: BuiltinFunction = object : BuiltinFunction("if", 3, 0) {
            override fun invoke(ctx: ExecutionContext?, vararg args: Any?): Any? {
                // Truthiness: a non-zero Int or other Number, a non-empty String, a true Boolean,
                // or any other non-null object. Because NaN != 0.0, a NaN Double counts as true.
                val test = when (val arg1 = args[0]) {
                    is Int -> arg1 != 0
                    is Number -> arg1.toDouble() != 0.0
                    is String -> arg1.length > 0
                    is Boolean -> arg1 as Boolean
                    else -> arg1 != null
                }
                // Only the chosen branch is evaluated, and only if it is Evalable. Plain values
                // come back as they are, so if(x, 1, 2) gives 1 or 2. The label tells which branch
                // ran.
                val result = if (test) args[1] else args[2]
                if (result !is Evalable) return result
                return (result as Evalable).evaluate(
                    ctx,
                    if (test) "if" else "if.else"
                )
            }
        }

        val COALESCE: BuiltinFunction = object : BuiltinFunction("coalesce", 2, 0) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // Only null falls through; 0, false and an empty string are kept, so coalesce(0,
                // 5) gives 0.
                return if (arg1 == null) arg2 else arg1
            }
        }

        val COMPARE_VERSION: BuiltinFunction = object : BuiltinFunction("compareVersion", 2, 0) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // null sorts before any non-null value and two nulls are equal. Two strings go to
                // VersionComparator, and every other type combination throws.
                return if (arg1 == null) {
                    if (arg2 == null) 0 else -1
                } else if (arg2 == null) {
                    1
                } else if (arg1 is String && arg2 is String) {
                    VersionComparator.compare(arg1.toString(), arg2.toString())
                } else {
                    throw IllegalArgumentException("compareVersion " + arg1 + "," + arg2 + " is not supported")
                }
            }
        }

        val MAX: BuiltinFunction = object : BuiltinFunction("max", 2, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // Two Ints give an Int: max(2, 7) is 7. If one side is null, the other is
                // returned: max(null, 4) gives 4. Mixed numbers widen to Double: max(3, 2.5) gives
                // 3.0. It throws when neither argument is a Number, including two nulls.
                return if (arg1 is Int && arg2 is Int) {
                    Math.max(arg1, arg2)
                } else if (arg1 !is Number && arg2 !is Number) {
                    throw IllegalArgumentException("max $arg1,$arg2")
                } else if (arg1 == null) {
                    arg2
                } else {
                    if (arg2 == null) arg1 else Math.max((arg1 as Number).toDouble(), (arg2 as Number).toDouble())
                }
            }
        }

        val MIN: BuiltinFunction = object : BuiltinFunction("min", 2, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // Same case order as max: min(null, 4) gives 4, min(3, 2.5) gives 2.5 as a Double,
                // and min(2, 7) stays the Int 2.
                return if (arg1 is Int && arg2 is Int) {
                    Math.min(arg1, arg2)
                } else if (arg1 !is Number && arg2 !is Number) {
                    throw IllegalArgumentException("min $arg1,$arg2")
                } else if (arg1 == null) {
                    arg2
                } else {
                    if (arg2 == null) arg1 else Math.min((arg1 as Number).toDouble(), (arg2 as Number).toDouble())
                }
            }
        }

        val ROUND: BuiltinFunction = object : BuiltinFunction("round", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                val v: Double
                return when (arg1) {
                    is Int -> arg1
                    is Number -> {
                        // rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5 gives
                        // 4. The result becomes an Int when it fits, else stays a Double, e.g.
                        // 3.0E10.
                        v = Math.rint(arg1.toDouble())
                        if (v <= Int.MAX_VALUE && v >= Int.MIN_VALUE) v.toInt() else v
                    }

                    else -> throw IllegalArgumentException("round $arg1")
                }
            }
        }

        val CEIL: BuiltinFunction = object : BuiltinFunction("ceil", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                val v: Double
                return when (arg1) {
                    is Int -> arg1
                    is Number -> {
                        // Rounds up toward positive infinity: 2.1 gives 3 and -2.1 gives -2. The
                        // result is an Int when it fits in Int range.
                        v = Math.ceil(arg1.toDouble())
                        if (v <= Int.MAX_VALUE && v >= Int.MIN_VALUE) v.toInt() else v
                    }

                    else -> throw IllegalArgumentException("ceil $arg1")
                }
            }
        }

        val FLOOR: BuiltinFunction = object : BuiltinFunction("floor", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                val v: Double
                return when (arg1) {
                    is Int -> arg1
                    is Number -> {
                        // Rounds down toward negative infinity: 2.9 gives 2 and -2.1 gives -3. The
                        // result is an Int when it fits in Int range.
                        v = Math.floor(arg1.toDouble())
                        if (v <= Int.MAX_VALUE && v >= Int.MIN_VALUE) v.toInt() else v
                    }

                    else -> throw IllegalArgumentException("floor $arg1")
                }
            }
        }

        val ABS: BuiltinFunction = object : BuiltinFunction("abs", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // An Int stays an Int; any other Number comes back as a Double, so abs(-2L) gives
                // 2.0.
                return when (arg1) {
                    is Int -> Math.abs(arg1)
                    is Number -> java.lang.Math.abs(arg1.toDouble())
                    else -> throw IllegalArgumentException("abs $arg1")
                }
            }
        }

        val IS_NAN: BuiltinFunction = object : BuiltinFunction("isNan", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // The result is 1 or 0 rather than a Boolean. Ints can never be NaN, and
                // non-numbers, including null, give 0.
                return if (arg1 is Int) 0 else if (arg1 is Number && java.lang.Double.isNaN(
                        arg1.toDouble()
                    )
                ) 1 else 0
            }
        }

        val CONTAINS: BuiltinFunction = object : BuiltinFunction("contains", 2, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // Yields 1 or 0. If arg2 is a String, a String arg1 is tested, a null arg1 gives 0
                // and any other arg1 throws. If arg2 is null the result is 0, and any other arg2
                // throws.
                return if (arg2 is String) if (arg1 is String) if ((arg1 as String).contains(arg2 as String)) 1 else 0 else if (arg1 == null) 0 else throw IllegalArgumentException(
                    "contains() must be string: $arg1"
                ) else if (arg2 != null) throw IllegalArgumentException("contains() must be string: $arg2") else 0
            }
        }

        val STARTS_WITH: BuiltinFunction = object : BuiltinFunction("startsWith", 2, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // Same argument rules as contains, yielding 1 when arg1 begins with arg2.
                return if (arg2 is String) if (arg1 is String) if ((arg1 as String).startsWith(arg2 as String)) 1 else 0 else if (arg1 == null) 0 else throw IllegalArgumentException(
                    "startsWith() must be string: $arg1"
                ) else if (arg2 != null) throw IllegalArgumentException("startsWith() must be string: $arg2") else 0
            }
        }

        val ENDS_WITH: BuiltinFunction = object : BuiltinFunction("endsWith", 2, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // Same argument rules as contains, yielding 1 when arg1 ends with arg2.
                return if (arg2 is String) if (arg1 is String) if ((arg1 as String).endsWith(arg2 as String)) 1 else 0 else if (arg1 == null) 0 else throw IllegalArgumentException(
                    "endsWith() must be string: $arg1"
                ) else if (arg2 != null) throw IllegalArgumentException("endsWith() must be string: $arg2") else 0
            }
        }

        val TO_UPPER_CASE: BuiltinFunction = object : BuiltinFunction("toUpperCase", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // Uses the default locale, so some letters can convert differently between
                // locales. null passes through as null, and other types throw.
                return if (arg1 is String) (arg1 as String).uppercase(Locale.getDefault()) else if (arg1 == null) null else throw IllegalArgumentException(
                    "toUpperCase() must be string: $arg1"
                )
            }
        }

        val TO_LOWER_CASE: BuiltinFunction = object : BuiltinFunction("toLowerCase", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // Uses the default locale; null passes through as null and other types throw.
                return if (arg1 is String) (arg1 as String).lowercase(Locale.getDefault()) else if (arg1 == null) null else throw IllegalArgumentException(
                    "toLowerCase() must be string: $arg1"
                )
            }
        }

        val SPLIT: BuiltinFunction = object : BuiltinFunction("split", 2, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // The separator is checked first, so a non-string separator throws even when the
                // string is null. Trailing empty pieces are dropped but leading ones are kept:
                // split(",a,,", ",") gives ["", "a"] as an array.
                if (arg2 !is String) throw IllegalArgumentException("split() must be string: $arg2")
                // The separator is a regular expression
                return if (arg1 is String) (arg1 as String).split(Regex(arg2 as String)).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                else if (arg1 == null) null else throw IllegalArgumentException(
                    "split() must be string: $arg1"
                )
            }
        }

        val REPLACE: BuiltinFunction = object : BuiltinFunction("replace", 3, 0, 4) {
            override fun invoke(ctx: ExecutionContext?, vararg args: Any?): Any? {
                if (args[0] is String && args[1] is String && args[2] is String) {
                    // Plain-text replacement of every occurrence, not a regex: replace("a.a", ".",
                    // "-") gives "a-a". A null string gives null before the other arguments are
                    // checked, and any other type mix throws.
                    return (args[0] as String).replace(args[1] as String, args[2] as String)
                } else if (args[0] == null) {
                    return null
                } else {
                    throw IllegalArgumentException("replace() must be string: " + args[0] + ", " + args[1] + ", " + args[2])
                }
            }
        }

        val SUBSTRING: BuiltinFunction = object : BuiltinFunction("substring", 3, 0, 4) {
            override fun invoke(ctx: ExecutionContext?, vararg args: Any?): Any? {
                // The end index is exclusive; a null string gives null.
                if (args[0] is String && args[1] is Int && args[2] is Int) {
                    // Indices outside 0..length, or a start after the end, make substring throw an
                    // index exception.
                    return (args[0] as String).substring(args[1] as Int, args[2] as Int)
                } else if (args[0] == null) {
                    return null
                } else {
                    throw IllegalArgumentException("substring() must be string: " + args[0] + ", " + args[1] + ", " + args[2])
                }
            }
        }

        val WHILE: BuiltinFunction = object : BuiltinFunction("while", 2, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
                // Both arguments must be Block objects, since each is evaluated again on every
                // pass.
                if (arg1 !is Block || arg2 !is Block) throw IllegalArgumentException("while() arg must be a block")
                var result: Any? = null
                // The condition block runs before each body run. The loop ends only when the
                // condition is falsy or a block throws. It returns the last body result, or null
                // when the condition is falsy at the start.
                while (true) {
                    val test = arg1.evaluate(ctx, "while()")
                    // Same truthiness rules as if.
                    val t = when (test) {
                        is Int -> test != 0
                        is Number -> test.toDouble() != 0.0
                        is String -> test.length > 0
                        is Boolean -> test as Boolean
                        else -> test != null
                    }
                    if (!t) break
                    result = arg2.evaluate(ctx, "while{}")
                }
                return result
            }
        }

        val TO_STRING: BuiltinFunction = object : BuiltinFunction("toString", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                val v = arg1?.toString()
                // null becomes an empty string rather than the text "null".
                return if (v != null) v else ""
            }
        }

        val TO_INT: BuiltinFunction = object : BuiltinFunction("toInt", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // null gives 0, and Numbers truncate toward zero (3.9 gives 3). Booleans give 1 or
                // 0, and anything else is parsed from its string form, so "3.5" throws
                // NumberFormatException.
                return if (arg1 == null) 0 else if (arg1 is Number) arg1.toInt() else if (arg1 is Boolean) if (arg1 as Boolean) 1 else 0 else arg1.toString()
                    .toInt()
            }
        }

        val TO_DOUBLE: BuiltinFunction = object : BuiltinFunction("toDouble", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // Same case order as toInt but yields a Double, e.g. "2.5" gives 2.5 and true
                // gives 1.0; a null argument gives 0.
                return if (arg1 == null) 0 else if (arg1 is Number) arg1.toDouble() else if (arg1 is Boolean) if (arg1 as Boolean) 1.0 else 0.0 else arg1.toString()
                    .toDouble()
            }
        }

        val TO_BOOL: BuiltinFunction = object : BuiltinFunction("toBool", 1, 0, 4) {
            // Unlike if and while, this returns a real Boolean; null, 0, 0.0 and an empty string
            // all give false.
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?) = when(arg1) {
                null -> false != false
                is Int -> arg1 != 0
                is Number -> arg1.toDouble() != 0.0
                is String -> arg1.length > 0
                is Boolean -> arg1 as Boolean
                else -> arg1 != null
            }
        }

        val RANDOM: BuiltinFunction = object : BuiltinFunction("random", 1, 0, 4) {
            override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any {
                // The argument must be an Int; any other type fails this cast.
                val count = arg1 as Int
                // The generator is created on first use, seeded with the current time, and reused
                // by every later call.
                if (randomGenerator == null) {
                    val now = System.currentTimeMillis()
                    randomGenerator = Random(now)
                }
                // Gives a value from 0 to count - 1, so random(6) yields 0 to 5; count must be
                // positive or nextInt throws.
                return randomGenerator!!.nextInt(count)
            }
        }
        // Shared by every call to random; assigning a seeded Random before the first call makes
        // the results repeatable.
        var randomGenerator: Random? = null
    }

    @Throws(JSONException::class)
    override fun apply(ctx: ExecutionContext?, arg1: Any?, arg2: Any?): Any? {
        // Default path for functions that override only invoke: the two arguments arrive there as
        // args[0] and args[1].
        return invoke(ctx, arg1, arg2)
    }

    open operator fun invoke(ctx: ExecutionContext?, vararg args: Any?): Any? {
        // Reached only when a function overrides neither apply nor invoke.
        throw IllegalStateException("argc>2 not implemented")
    }
}
