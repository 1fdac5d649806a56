/*
 * Resolves a string that is a signed integer literal to whatever the context's function operator
 * returns for that number. Any other string, a failed parse, a missing operator or a null result
 * yields an empty string.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public class FunctionDataBinder implements DataBinder {

    @NonNull
    public final AdContext context;

    public FunctionDataBinder(@NonNull AdContext context) {
        this.context = context;
    }

    @Override
    @NonNull
    public String resolve(@NonNull String value) {
        String resolved = null;
        // The pattern matches "42", "-7" or "+3" but not "4.2". A value too large for int still
        // passes the pattern and is caught below as NumberFormatException.
        if (value != null && Pattern.compile("^[+-]?[0-9]+$").matcher(value).find()) {
            ActionRegistry functionOperator = context.functionOperator;
            if (functionOperator != null) {
                try {
                    resolved = functionOperator.getValue(Integer.parseInt(value));
                } catch (NumberFormatException e) {
                    AdLog.warn("ADBrowserLogger", "FunctionDataBindingServ dataHolder parseInt 解析失败 dataHolder：" + value);
                }
            } else {
                AdLog.error("ADBrowserLogger", "FunctionDataBindingServ解析失败，functionOperator 为空", null);
            }
        }
        return resolved == null ? "" : resolved;
    }
}
