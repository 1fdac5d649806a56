package com.kwai.network.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * FIFO buffer drained in batches. Producers add straight to the public queue; poll and clear
 * share the monitor.
 */
public class TrackQueue {

    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

    /**
     * Returns up to maxSize items in queue order. The list is empty when the queue is empty or
     * maxSize is 0 or less.
     */
    public synchronized List<Object> poll(int maxSize) {
        ArrayList<Object> batch = new ArrayList<>();
        for (int i = 0; i < maxSize; i++) {
            Object report = queue.poll();
            if (report == null) {
                break;
            }
            batch.add(report);
        }
        return batch;
    }

    public long size() {
        // ConcurrentLinkedQueue.size() walks the whole queue and can be off while other threads
        // add or poll.
        long size = queue.size();
        AdLog.debug("MemReportCache", "size() = " + size);
        return size;
    }

    public synchronized void clear() {
        queue.clear();
    }
}
