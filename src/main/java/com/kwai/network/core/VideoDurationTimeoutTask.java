/*
 * Starts the configured actions once the bound video has played for at least config.timeoutMs.
 * execute looks up the view by viewKey and takes the AdTemplate bound to it. It then hands
 * TimeoutScheduler a check with a delay of one tenth of the timeout. The check reads the play
 * duration and, when it reaches the timeout, starts the actions and cancels the scheduler. release
 * stops the actions and cancels the scheduler.
 */
package com.kwai.network.core;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.Map;

public class VideoDurationTimeoutTask extends ActionDispatcher<VideoDurationConfig> {
    public final VideoDurationConfig config;
    /**
     * One scheduler is shared by execute, the duration check and release. It is cancelled both
     * when the timeout is reached and on release.
     */
    public final TimeoutScheduler timeoutScheduler = new TimeoutScheduler();

    public VideoDurationTimeoutTask(@NonNull AdContext context, @NonNull Map<Integer, ActionConfig> actions, @NonNull VideoDurationConfig config) {
        super(context, actions, config);
        this.config = config;
    }

    private void checkVideoDuration(AdTemplate adTemplate, long videoStartPlayMillis, long lastCheckCurrentPositionMillis, long timeoutDurationSinceLastReportAdTimeTrackMs) {
        // For example, with timeoutMs 5000 the actions start on the first check that sees at least
        // 5000 ms of play.
        if (NodeUtils.getPlayDuration(this.config.viewKey, 1, adTemplate) >= this.config.timeoutMs) {
            startActions();
            this.timeoutScheduler.cancel();
        }
    }

    /**
     * Static entry point called by the scheduled lambda; it forwards to checkVideoDuration.
     */
    public static void runDurationCheck(VideoDurationTimeoutTask task, AdTemplate adTemplate, long videoStartPlayMillis, long lastCheckCurrentPositionMillis, long timeoutDurationSinceLastReportAdTimeTrackMs) {
        task.checkVideoDuration(adTemplate, videoStartPlayMillis, lastCheckCurrentPositionMillis, timeoutDurationSinceLastReportAdTimeTrackMs);
    }

    @Override
    public boolean execute() {
        VideoDurationConfig config = this.config;
        // A zero or negative timeout disables the task: nothing is scheduled and false is
        // returned.
        if (config.timeoutMs <= 0) {
            return false;
        } else {
            Pair pair = ViewLookup.findView(this.resources, config.viewKey);
            // The lookup pair, its binding and the binding's node must all be present. Otherwise a
            // warning is logged and false is returned.
            if (pair != null && ((ActionConfig)pair.first).getBinding() != null && ((ActionConfig)pair.first).getBinding().node != null) {
                AdTemplate adTemplate = ((ActionConfig)pair.first).getBinding().node;
                // Poll ten times within the configured timeout.
                long checkDelayMs = this.config.timeoutMs / 10;
                this.timeoutScheduler.schedule(checkDelayMs,
                        (videoStartPlayMillis, lastCheckCurrentPositionMillis, timeoutDurationSinceLastReportAdTimeTrackMs) ->
                                runDurationCheck(this, adTemplate, videoStartPlayMillis, lastCheckCurrentPositionMillis, timeoutDurationSinceLastReportAdTimeTrackMs));
                return true;
            } else {
                // The Chinese text says the view lookup failed.
                AdLog.warn("ADBrowserLogger", "ADVideoDurationTimeoutT 查找view失败，viewKey: " + this.config.viewKey);
                return false;
            }
        }
    }

    @Override
    public void release() {
        // Stopping the actions and cancelling the scheduler together keeps a pending check from
        // starting actions after release.
        stopActions();
        this.timeoutScheduler.cancel();
    }
}
