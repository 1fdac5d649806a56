package com.kwai.network.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

/**
 * What the actions and triggers of one ad share: its context, variables, values and handlers.
 */
public class AdContext {
    @NonNull
    public final Context context;
    @NonNull
    public final StringVariables stringVariables = new StringVariables();
    @NonNull
    public final NumericVariables numericVariables = new NumericVariables();
    /**
     * The same map as stringVariables.values, so a write through either is seen by both.
     */
    @NonNull
    public final Map<String, String> variables = stringVariables.values;
    @NonNull
    public final TemplateManager templateManager = new TemplateManager();
    @NonNull
    public final Map<Class<?>, Object> registry = new HashMap<>();
    /**
     * Null until set.
     */
    @Nullable
    public ActionRegistry functionOperator;
    @NonNull
    public MessageHandler messageHandler;

    public AdContext(@NonNull Context context) {
        this.context = context;
        // A new task is needed because the context may not be an activity. A message that is not a
        // StringMapMessage, or has no url, does nothing.
        this.messageHandler = message -> {
            String url = message instanceof StringMapMessage && ((StringMapMessage) message).values != null
                    ? ((StringMapMessage) message).values.get("url") : null;
            if (url != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    /**
     * Result of the comparison for a logic item's type: 1 equal, 2 not equal, 3 greater, 4 greater
     * or equal, 5 less, 6 less or equal. A missing variable only passes "not equal".
     */
    public static boolean matches(@Nullable Integer comparison, int type) {
        if (comparison == null) {
            return type == 2;
        }
        switch (type) {
            case 1:
                return comparison == 0;
            case 2:
                return comparison != 0;
            case 3:
                return comparison > 0;
            case 4:
                return comparison >= 0;
            case 5:
                return comparison < 0;
            case 6:
                return comparison <= 0;
            // Unknown types never match.
            default:
                return false;
        }
    }

    /**
     * Folds one item into the running value: operator 1 joins with OR, the others with AND.
     */
    public static boolean fold(int operator, boolean value, boolean item) {
        // Example: operator 1 with false and true gives true, while any other operator gives
        // false.
        return operator == 1 ? value || item : value && item;
    }

    public static final class StringVariables {
        public final Map<String, String> values = new HashMap<>();

        public boolean evaluate(Map<String, String> values, int operator, boolean value, LogicItem item) {
            // Compared as text, not as numbers, so "10" is less than "9".
            String current = values.get(item.field.key);
            // Reads the map passed in, not this object's values.
            return fold(operator, value, matches(current == null ? null : current.compareTo(item.field.value), item.type));
        }
    }

    public static final class NumericVariables {
        public final Map<Integer, NumericVariable> values = new HashMap<>();

        public boolean evaluate(Map<Integer, NumericVariable> values, int operator, boolean value, LogicItem item) {
            // Double.compare counts NaN as greater than any number and -0.0 as less than 0.0.
            NumericVariable current = values.get(item.variable.key);
            return fold(operator, value, matches(current == null ? null : Double.compare(current.value, item.variable.value), item.type));
        }
    }

    /**
     * The template values shown now; an update puts its values over them.
     */
    public static final class TemplateManager {
        public final Map<String, String> values = new HashMap<>();

        public void update(@NonNull TemplateReplaceMessage data) {
            // Keys in the update replace the shown values. Keys it lacks keep their old values.
            values.putAll(data.values);
        }
    }

    /**
     * Handles the message of an action; by default a "url" value is opened.
     */
    public interface MessageHandler {
        void handle(@NonNull MessageNano message);
    }
}
