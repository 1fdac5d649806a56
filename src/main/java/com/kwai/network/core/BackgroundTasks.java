/*
 * Runnable tasks chosen by an integer kind; kind 2 fetches the advertising id, and any other kind
 * does nothing when run.
 */
package com.kwai.network.core;

public class BackgroundTasks {
    public static final class Task implements Runnable {
        public final int kind;

        public Task(int kind) {
            this.kind = kind;
        }

        @Override
        public void run() {
            switch (kind) {
                case 2:
                    AdvertisingIdHelper.fetchAdvertisingId();
                    break;
            }
        }
    }
}
