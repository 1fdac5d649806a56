/*
 * Maps action ids to value functions and turns their results into strings. The constructor stores
 * the host and the views map, then fills bindings from the proto entries. getValue then looks up
 * an id, evaluates its function and converts the result with String.valueOf.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ActionRegistry {

  @NonNull
  public final AdContext host;

  @NonNull
  public final Map<Integer, ValueFunction<?>> bindings = new HashMap<>();

  @NonNull
  public final Map<Integer, ActionConfig> views;

  public ActionRegistry(@NonNull AdContext host, @NonNull ProtoEntry[] actionBindings, @NonNull Map<Integer, ActionConfig> views) {
    this.host = host;
    this.views = views;
    // This runs last, so host and views are already set when the functions that receive them are
    // built.
    createBindings(actionBindings);
  }

  @Nullable
  public String getValue(int actionId) {
    // An id with no binding, or one whose function evaluates to null, gives null rather than the
    // string "null".
    if (bindings.containsKey(actionId)) {
      Object o = bindings.get(actionId).evaluate();
      if (o != null) {
        return String.valueOf(o);
      }
    }

    return null;
  }

  public final void createBindings(@Nullable ProtoEntry[] actionBindings) {
    if (actionBindings == null) {
      return;
    }
    for (ProtoEntry actionBinding : actionBindings) {
      // When both are set, header wins over extra. An entry with neither is skipped, and a
      // repeated id replaces the earlier binding.
      if (actionBinding.header != null) {
        Integer actionId = actionBinding.header.value;
        bindings.put(actionId, new ReadAttributeFunction(host, actionBinding.header, views));
      } else if (actionBinding.extra != null) {
        Integer actionId = actionBinding.extra.id;
        bindings.put(actionId, new LiteralFunction(host, actionBinding.extra));
      }
    }
  }
}
