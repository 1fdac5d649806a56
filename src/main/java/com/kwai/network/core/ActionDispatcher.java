/*
 * Turns a target's list of config messages into runnable actions and runs or cancels them as a
 * group. The constructor wraps the target in an ActionHolder, reads its message array and builds
 * one action per message. Each action's type comes from the first non-null slot field, checked in
 * a fixed order. startActions runs every built action, stopActions cancels every one, and
 * buildActions cancels the current set before replacing it. getCode reads a numeric code from the
 * target, chosen by the target's runtime type.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ActionDispatcher<T> implements Stoppable {

    /**
     * Wraps the constructor's target; getCode inspects holder.target.
     */
    public final ActionHolder holder;

    @NonNull
    public final AdContext context;

    @NonNull
    public final Map<Integer, ActionConfig> resources;

    @NonNull
    public final List<Action> actions = new ArrayList<Action>();


    public ActionDispatcher(@NonNull AdContext context, @NonNull Map<Integer, ActionConfig> resources, @NonNull T target) {
        super();
        this.context = context;
        this.resources = resources;
        this.holder = new ActionHolder(target);
        // Runs during construction, so if a subclass overrides buildActions, the subclass's own
        // fields are still unassigned when it executes.
        this.buildActions(holder.getActions());
    }

    /**
     * Cancels the old actions before clearing the list so that replaced actions do not keep
     * running; a null or empty array leaves the list empty. Null entries are skipped, and a
     * message with none of the checked slots set adds nothing. If a message has several slots set,
     * only the first one in this chain is used.
     */
    public void buildActions(ProtoConfigMessage[] actions) {
        this.stopActions();
        this.actions.clear();
        if (actions == null || actions.length <= 0) {
            return;
        }
        for (ProtoConfigMessage each : actions) {
            if (each == null) {
                continue;
            }
            if (each.slot10 != null) {
                this.actions.add(new Slot10Action(this.context, this.resources, each.slot10));
            } else if (each.slot18 != null) {
                this.actions.add(new TemplateReplaceTask(this.context, each.slot18));
            } else if (each.slot154 != null) {
                // Copies only the values field of slot154 into a new TemplateReplaceMessage, so
                // the same TemplateReplaceTask handles both slot18 and slot154.
                TemplateReplaceMessage converter = new TemplateReplaceMessage();
                converter.values = each.slot154.values;
                this.actions.add(new TemplateReplaceTask(this.context, converter));
            } else if (each.slot26 != null) {
                this.actions.add(new Slot26Action(this.context, this.resources, each.slot26));
            } else if (each.slot34 != null) {
                this.actions.add(new Slot34Action(this.context, each.slot34));
            } else if (each.slot74 != null) {
                this.actions.add(new Slot74Action(this.context, each.slot74));
            } else if (each.slot58 != null) {
                this.actions.add(new UrlOpenTask(this.context, each.slot58));
            } else if (each.slot66 != null) {
                this.actions.add(new Slot66Action(this.context, each.slot66));
            } else if (each.slot50 != null) {
                this.actions.add(new TypedTask<ProtoUnit50>(this.context, ProtoUnit50.class, each.slot50));
            } else if (each.slot98 != null) {
                this.actions.add(new TypedTask<ProtoUnit98>(this.context, ProtoUnit98.class, each.slot98));
            } else if (each.slot42 != null) {
                this.actions.add(new TypedTask<ReportMessage>(this.context, ReportMessage.class, each.slot42));
            } else if (each.slot90 != null) {
                this.actions.add(new Slot90Action(this.context, each.slot90));
            } else if (each.slot82 != null) {
                this.actions.add(new Slot82Action(this.context, each.slot82));
            } else if (each.slot114 != null) {
                this.actions.add(new Slot114Action(this.context, each.slot114));
            } else if (each.slot106 != null) {
                this.actions.add(new VibrateAction(this.context, each.slot106));
            } else if (each.slot122 != null) {
                this.actions.add(new Slot122Action(this.context, this.resources, each.slot122));
            } else if (each.slot130 != null) {
                this.actions.add(new Slot130Action(this.context, this.resources, each.slot130));
            } else if (each.slot138 != null) {
                this.actions.add(new SingleStateTask(this.context, each.slot138));
            } else if (each.slot146 != null) {
                this.actions.add(new Slot146Action(this.context, each.slot146));
            }
        }
    }

    /**
     * Does not clear the list, so a later startActions runs the same action objects again.
     */
    public void stopActions() {
        for (Action action : actions) {
            action.cancel();
        }
    }

    public void startActions() {
        for (Action action : actions) {
            // The boolean that run returns is ignored here.
            action.run();
        }
    }

    /**
     * Checks the target types in order; a null target or any other type yields 0, because
     * instanceof is false for null.
     */
    public int getCode() {
        if (holder.target instanceof EventTarget) {
            return ((EventTarget) holder.target).code;
        } else if (holder.target instanceof StateTarget) {
            return ((StateTarget) holder.target).code;
        } else if (holder.target instanceof HeartBeatConfig) {
            return ((HeartBeatConfig) holder.target).code;
        } else if (holder.target instanceof ConditionTriggerConfig) {
            return ((ConditionTriggerConfig) holder.target).code;
        } else if (holder.target instanceof LifecycleTarget) {
            return ((LifecycleTarget) holder.target).code;
        }
        return 0;
    }
}
