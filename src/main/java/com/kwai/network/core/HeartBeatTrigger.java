/*
 * Trigger that, on execute, starts a timer from its config's count and interval and runs the
 * linked actions again on every tick. release stops the actions and cancels the timer.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Map;

public class HeartBeatTrigger extends ActionDispatcher<HeartBeatConfig> {

    @NonNull
    public final HeartBeatConfig config;

    /**
     * One timer per trigger, started in execute and cancelled in release.
     */
    @NonNull
    public final HeartbeatTimer scheduler = new HeartbeatTimer();

    public HeartBeatTrigger(@NonNull final AdContext adContext, @NonNull final Map<Integer,
            ActionConfig> actions,
                                  @NonNull final HeartBeatConfig config) {
        super(adContext, actions, config);
        this.config = config;
    }

    @Override
    public boolean execute() {
        AdLog.debug("ADBrowserLogger", "触发器将要执行了execute 触发器类型：ADHeartBeatTrigger 触发器key: "
                + getCode());

        // 启动定时器
        HeartBeatConfig config = this.config;
        int count = config.count;
        // The timer starts only when both count and interval are positive; otherwise nothing
        // starts and false is returned. Example: count 3, interval 1000 starts the timer and
        // returns true.
        if (count > 0) {
            long interval = config.interval;
            if (interval > 0) {
                scheduler.start(interval, count, this::onTick);
                return true;
            }
        }

        return false;
    }

    @Override
    public void release() {
        // 取消定时器，停止相关的所有动作
        stopActions();
        scheduler.cancel();
    }

    /**
     * 定时器响应:
     * 1. 开启关联的动作
     */
    private void onTick(long index, long count, long interval) {
        // 循环执行关联的动作

        startActions();
    }
}
