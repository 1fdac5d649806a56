/*
 * Holds the operators and name resolvers that parsing uses. One-character symbols are also indexed
 * by character code, and every operator is indexed by its full symbol. Names are resolved by a
 * list of RefFactory objects kept sorted by factory name. shared is preloaded with every Operator
 * singleton, the builtin functions and BuiltinRefs and ConstantRefs.
 */
package com.kwai.network.core

/**
 * @Description: 表达式解析 OperatorTable
 */
class OperatorTable {
    val singleCharOps: Array<Operator?>
    val opsByName: HashMap<String?, Operator?>
    val factories: java.util.ArrayList<RefFactory>

    constructor() {
        // Indexed by character code, so only codes 0 to 126 fit; registering a one-character
        // symbol beyond that throws.
        singleCharOps = arrayOfNulls(127)
        opsByName = java.util.HashMap()
        factories = java.util.ArrayList()
    }

    /**
     * The copy gets its own array, map and list holding the same operator and factory objects, so
     * additions to it leave shared unchanged.
     */
    constructor(copyFrom: OperatorTable) {
        singleCharOps = copyFrom.singleCharOps.copyOfRange(0, copyFrom.singleCharOps.size)
        opsByName = HashMap(copyFrom.opsByName)
        factories = ArrayList(copyFrom.factories)
    }

    /**
     * The first factory in name order that returns a reference wins; if none does,
     * IllegalArgumentException is thrown.
     */
    fun lookupRef(name: String): Reference {
        for (factory: RefFactory in factories) {
            val ref: Reference? = factory.lookup(name)
            if (ref != null)
                return ref
        }
        throw java.lang.IllegalArgumentException("unknown ref: $name")
    }


    /**
     * Adds each factory unless an equal one is already present, then re-sorts the whole list by
     * name, so lookup order follows names and not the order of adding.
     */
    fun addFactory(vararg factory: RefFactory) {
        for (f: RefFactory in factory)
            if (!factories.contains(f))
                factories.add(f)
        val sorted = factories.sortedWith(refOrder)
        factories.clear()
        factories.addAll(sorted)
    }

    /**
     * A symbol registered again replaces the earlier operator in both indexes.
     */
    fun addOperator(op: Operator) {
        if (op.op.length == 1)
            singleCharOps[op.op[0].code] = op
        opsByName[op.op] = op
    }

    object RefNameComparator : Comparator<RefFactory>{
        override fun compare(a: RefFactory, b: RefFactory): Int {
            return a.name.compareTo(b.name)
        }

    }

    companion object {

        private val refOrder: Comparator<RefFactory> =
            RefNameComparator

        /**
         * Fills the indexes directly for the basic operators, the same way addOperator does.
         */
        val shared: OperatorTable = OperatorTable().apply {
            val basicOperators = arrayOf(
                Operator.add, Operator.subtract, Operator.divide, Operator.multiply, Operator.modulo,
                Operator.logicalNot, Operator.lessThan, Operator.lessOrEqual, Operator.greaterThan, Operator.greaterOrEqual,
                Operator.equal, Operator.notEqual, Operator.logicalAnd, Operator.logicalOr, Operator.assign,
                Operator.openParen, Operator.closeParen, Operator.comma, Operator.openBrace, Operator.closeBrace,
                Operator.semicolon, Operator.ternaryCondition, Operator.colon
            )
            for (op: Operator in basicOperators) {
                if (op.op.length == 1)
                    singleCharOps[op.op[0].code] = op
                opsByName[op.op] = op
            }
            val builtinFunctions = arrayOf(
                BuiltinFunction.MAX,
                BuiltinFunction.MIN,
                BuiltinFunction.ROUND,
                BuiltinFunction.CEIL,
                BuiltinFunction.FLOOR,

                BuiltinFunction.ABS,
                BuiltinFunction.IS_NAN,
                BuiltinFunction.CONTAINS,
                BuiltinFunction.STARTS_WITH,
                BuiltinFunction.ENDS_WITH,

                BuiltinFunction.TO_UPPER_CASE,
                BuiltinFunction.TO_LOWER_CASE,
                BuiltinFunction.SPLIT,
                BuiltinFunction.REPLACE,
                BuiltinFunction.SUBSTRING,

                BuiltinFunction.TO_STRING,
                BuiltinFunction.TO_INT,
                BuiltinFunction.TO_DOUBLE,
                BuiltinFunction.TO_BOOL,
                BuiltinFunction.TIME,

                BuiltinFunction.PRINT,
                BuiltinFunction.EVAL,
                BuiltinFunction.EVAL2,
                BuiltinFunction.IF,
                BuiltinFunction.COMPARE_VERSION,
                BuiltinFunction.COALESCE,
                BuiltinFunction.RANDOM
            )
            for (function: BuiltinFunction in builtinFunctions)
                addOperator(function)
            addFactory(BuiltinRefs, ConstantRefs)
        }
    }
}
