/*
 * Queues StatTasks and sends them one at a time on a single background thread, retrying failures
 * later with a growing delay. sendEvent and sendSimpleEvent validate their input, wrap it in a
 * ReportTask and call scheduleWork. scheduleWork submits this dispatcher as a Runnable only when
 * no run is active and the queue is not empty. run drains the queue and then posts a follow-up to
 * the main handler, with a delay that depends on whether every task succeeded.
 */
package app.analytics;

import android.text.TextUtils;

import androidx.activity.AudienceHelpers;
import androidx.activity.ViewStateHelpers;
import androidx.emoji2.text.ScheduleWorkRunnable;

import app.handler.MainHandler;

import app.logging.Logger;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StatisticsDispatcher implements Runnable {

    /**
     * A single thread, so runs never overlap, and each task's blocking network call holds up only
     * this thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Grows by 300000 ms for each failed run and resets to 0 after a fully successful one, so
     * three failed runs in a row give 900000 ms.
     */
    public long backoffDelay;
    /**
     * Copy-on-write lets producers add tasks while run iterates. Iteration sees a snapshot, so
     * tasks added during a pass wait for the next one.
     */
    public final CopyOnWriteArrayList<StatTask> pendingTasks = new CopyOnWriteArrayList<>();
    /**
     * Set by the worker for the length of run; scheduleWork does not submit while it is true.
     */
    public boolean running = false;

    public static StatisticsDispatcher instance;

    public static synchronized StatisticsDispatcher getInstance() {
        if (instance == null) {
            instance = new StatisticsDispatcher();
        }
        return instance;
    }

    /**
     * Tries each task in the current snapshot once and removes each one that reports success. A
     * failure does not stop the loop. The result is true only when every attempted task succeeded,
     * and also when the queue is empty.
     */
    public final boolean drainPending() {
        boolean allSent = true;
        for (StatTask task : pendingTasks) {
            if (task.send()) {
                pendingTasks.remove(task);
            } else {
                allSent = false;
            }
        }
        return allSent;
    }

    public final void sendEvent(String type, String action, String extra, boolean saveState) {
        // extra is required here; it travels through the four-argument String constructor into the
        // task's date field.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action) || TextUtils.isEmpty(extra)) {
            Logger.Tree logger = Logger.tree;
            logger.tag("Statistics");
            logger.error("sendNormalStatistics error!!, type: " + type + " action:" + action);
            return;
        }
        Logger.Tree logger = Logger.tree;
        logger.tag("Statistics");
        StringBuilder sb = new StringBuilder("send type ");
        sb.append(type);
        sb.append(" action :");
        logger.debug(ViewStateHelpers.append(sb, action, "", extra));
        pendingTasks.add(new ReportTask(action, type, extra, saveState));
        scheduleWork();
    }

    /**
     * Without an extra, the task's query carries neither date nor numbered params.
     */
    public final void sendSimpleEvent(String type, String action, boolean saveState) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            Logger.Tree logger = Logger.tree;
            logger.tag("Statistics");
            logger.error("sendNormalStatistics error!!, type: " + type + " action:" + action);
            return;
        }
        Logger.Tree logger = Logger.tree;
        logger.tag("Statistics");
        logger.debug("send type " + type + " action :" + action);
        pendingTasks.add(new ReportTask(action, type, saveState));
        scheduleWork();
    }

    public final void scheduleWork() {
        // While a run is active this only logs, because that run's second pass may pick up the new
        // task.
        if (this.running) {
            Logger.Tree logger = Logger.tree;
            StringBuilder sb = AudienceHelpers.taggedBuilder(logger, "Statistics", "work thread already started. ");
            sb.append(this.pendingTasks.size());
            logger.debug(sb.toString());
            return;
        }
        if (!this.pendingTasks.isEmpty()) {
            this.executor.execute(this);
            return;
        }
        Logger.Tree logger = Logger.tree;
        logger.tag("Statistics");
        logger.debug("type list is empty.");
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger.Tree logger = Logger.tree;
        StringBuilder sb = AudienceHelpers.taggedBuilder(logger, "Statistics", "start work thread ");
        sb.append(Thread.currentThread().getId());
        sb.append(this.pendingTasks.size());
        logger.debug(sb.toString());
        this.running = true;
        boolean isDrained = drainPending();
        // A second pass runs only after a fully successful first pass, to catch tasks queued
        // meanwhile. After a failure, the leftover tasks wait for the delayed follow-up.
        if (isDrained && !this.pendingTasks.isEmpty()) {
            isDrained = drainPending();
        }
        if (isDrained) {
            this.backoffDelay = 0L;
        }
        // Failed runs back off by 5 minutes each, the wait being capped at 2 hours.
        if (!isDrained) {
            this.backoffDelay += 300000L;
        }
        // The delay is 5 ms when the queue drained, and otherwise backoffDelay capped at 7200000
        // ms. The cap is reached after 24 failed runs (24 × 300000), although backoffDelay itself
        // keeps growing.
        MainHandler.getInstance().handler.postDelayed(new ScheduleWorkRunnable(this, 13), isDrained ? 5L : Math.min(this.backoffDelay, 7200000L));
        this.running = false;

        StringBuilder endLog = AudienceHelpers.taggedBuilder(logger, "Statistics", "end work thread ");
        endLog.append(Thread.currentThread().getId());
        endLog.append(this.pendingTasks.size());
        endLog.append(" ");
        endLog.append(isDrained);
        logger.debug(endLog.toString());
    }
}
