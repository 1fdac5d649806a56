/*
 * Tests the expression engine. Source text is parsed into an RpnExpression and evaluated against
 * an ExecutionContext that holds variables and an optional root object. Cases cover precedence,
 * integer versus floating division, the ternary, built-in and added functions, tokenizer rewind,
 * error messages for malformed input, and writes made by assignment and read through root paths.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class KwaiExpressionTest {

    /**
     * Turns alternating name and value arguments into the variable map. An odd argument count
     * reads past the array end at pairs[i + 1].
     */
    private static ExecutionContext context(Object... pairs) {
        ExecutionContext context = new ExecutionContext();
        Map<String, Object> variables = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            variables.put((String) pairs[i], pairs[i + 1]);
        }
        context.setVariables(variables);
        return context;
    }

    private static Object eval(String source, ExecutionContext context) throws JSONException {
        return RpnExpression.parse(source).evaluate(context, null);
    }

    @Test
    public void arithmeticKeepsPrecedence() throws JSONException {
        // Integer operands keep an integer result, so 7/2 truncates to 3 while 7.0/2 gives 3.5.
        assertEquals(7, eval("1+2*3", null));
        assertEquals(9, eval("(1+2)*3", null));
        assertEquals(3.5, eval("7.0/2", null));
        assertEquals(3, eval("7/2", null));
    }

    @Test
    public void ternaryReadsTheContext() throws JSONException {
        assertEquals("yes", eval("a>b?x:y", context("a", 5, "b", 3, "x", "yes", "y", "no")));
        assertEquals("no", eval("a>b?x:y", context("a", 1, "b", 3, "x", "yes", "y", "no")));
    }

    @Test
    public void builtinFunctionsAreCalled() throws JSONException {
        // max(2, 7) gives 7 and abs(-3) gives 3, which sum to the integer 10.
        assertEquals(10, eval("max(2, 7) + abs(-3)", null));
        assertEquals("AD", eval("toUpperCase(name)", context("name", "ad")));
        assertEquals("b", eval("if(n == 1, \"a\", \"b\")", context("n", 2)));
        // eval runs a block: x = 3 sets the variable, and x + 1 then yields 4.
        assertEquals(4, eval("eval({x = 3; x + 1})", context()));

        // The extra functions go into a table built from the shared one, and that table is passed
        // to parse explicitly.
        OperatorTable table = new OperatorTable(OperatorTable.Companion.getShared());
        table.addOperator(new SafeStringFunction("safe", 1, new OwnerHolder(null)));
        table.addOperator(new DelegatingEvaluator("encode", 2, new OwnerHolder(null)));
        // Expected result: safe on an unset variable gives an empty string, safe on "a b" gives
        // a%2520b, and encode with UTF-8 gives a+b, all joined by bars.
        assertEquals("|a%2520b|a+b", RpnExpression.parse("safe(missing) + \"|\" + safe(s) + \"|\" + encode(s, \"UTF-8\")", table)
                .evaluate(context("s", "a b"), null));
    }

    @Test
    public void aRewoundMinusIsReadAgainAsTheOperator() {
        // The tokenizer scans "1-2" from index 0 to 3. After it reads 1 and the minus, rewind
        // steps back so the same minus token comes out again rather than a negative number.
        ExpressionTokenizer tokenizer = new ExpressionTokenizer("1-2", 0, 3, OperatorTable.Companion.getShared());
        tokenizer.nextToken();
        Object minus = tokenizer.nextToken();
        tokenizer.rewind();
        assertEquals(minus, tokenizer.nextToken());
    }

    @Test
    public void malformedExpressionsFail() throws JSONException {
        // Each case expects an IllegalArgumentException whose message contains the given fragment.
        // The four inputs are a missing operand, two adjacent numbers, an unknown symbol, and a
        // dotted reference that cannot be resolved.
        expectFailure("1+", "arg error");
        expectFailure("1 2", "syntax error");
        expectFailure("1 # 2", "syntax error");
        expectFailure("a.b", "unknown ref");
    }

    private static void expectFailure(String source, String message) throws JSONException {
        try {
            eval(source, context());
            // Reaching fail means the expression evaluated. fail throws AssertionError, which the
            // catch below does not swallow.
            fail(source);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void assignmentAndPathsWrite() throws JSONException {
        ExecutionContext context = context("a", 1);
        // Assignment returns the assigned value and also stores it in the context's variables.
        assertEquals(6, eval("a = 2 * 3", context));
        assertEquals(6, context.getVariables().get("a"));

        Map<String, Object> user = new HashMap<>();
        user.put("name", "kim");
        // Paths starting with $. read from the root object, which here is a map holding a user
        // map.
        context.setRoot(java.util.Collections.singletonMap("user", user));
        assertEquals("kim!", eval("$.user.name + \"!\"", context));
        // null and nil compare equal, and the logical and yields the integer 1 rather than a
        // boolean.
        assertEquals(1, eval("null == nil && true", context));
    }
}
