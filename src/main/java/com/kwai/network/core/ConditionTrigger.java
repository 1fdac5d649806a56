/*
 * Checks the logic groups of a ConditionTriggerConfig against the context's string and numeric
 * variables and, for the first group that passes, builds and starts that group's actions. release
 * stops the started actions.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Map;

public class ConditionTrigger extends ActionDispatcher<ConditionTriggerConfig> {
    @NonNull
    public final ConditionTriggerConfig condition;

    // 触发器
    public ConditionTrigger(
            @NonNull AdContext context,
            @NonNull Map<Integer, ActionConfig> actions,
            @NonNull ConditionTriggerConfig condition
    ) {
        super(context, actions, condition);
        this.condition = condition;
    }

    /**
     * 遍历逻辑单元组做逻辑判断，
     * 有一个逻辑单元组满足条件则执行其 Action 并返回 true，否则返回 false。
     */
    @Override
    public boolean execute() {
        AdLog.debug(
                "ADBrowserLogger",
                "触发器将要执行了execute 触发器类型：ADConditionTrigger 触发器key: " + getCode());
        // No groups means the trigger never fires.
        LogicGroup[] groups = condition.groups;
        if (groups == null) {
            return false;
        }
        Map<String, String> strings = context.stringVariables.values;
        Map<Integer, NumericVariable> numbers = context.numericVariables.values;
        for (LogicGroup group : groups) {
            Boolean accept = null;

            if (group.actions != null && group.items != null) {
                int operator = group.operator;
                // The running result starts false when operator is 1 and true otherwise; each
                // valid item's evaluate call receives it and returns the new value, so the
                // operator decides how the items combine.
                boolean value = operator != 1;

                for (LogicItem item : group.items) {
                    FieldVariable field = item.field;
                    NumericVariable number = item.variable;

                    if (field != null || number != null) {
                        // An item with both field and variable set, or with neither, is logged and
                        // skipped, leaving value unchanged.
                        if (field != null && number != null) {
                            String message = "LogicOperator 条件和变量都不为空，两者只能有一个不为空";
                            AdLog.error("ADBrowserLogger", message, null);
                        } else {
                            if (field != null) {
                                value = context.stringVariables
                                        .evaluate(strings, operator, value, item);
                            }
                            if (number != null) {
                                value = context.numericVariables
                                        .evaluate(numbers, operator, value, item);
                            }
                        }
                    } else {
                        String message = "LogicOperator 条件和变量都为空";
                        AdLog.error("ADBrowserLogger", message, null);
                    }
                }
                // Operator 3 inverts the group's final result: if the items leave value true, the
                // group is rejected.
                if (operator == 3) {
                    accept = !value;
                } else {
                    accept = value;
                }
            } else {
                String message = "LogicOperator 逻辑单元组或执行Action为空";
                AdLog.error("ADBrowserLogger", message, null);
            }
            // Groups are tried in order and the first accepted group wins; later groups are not
            // evaluated. A group missing actions or items leaves accept null and never fires.
            if (accept != null && accept) {
                buildActions(group.actions);
                startActions();
                return true;
            }
        }

        return false;
    }

    @Override
    public void release() {
        stopActions();
    }
}
