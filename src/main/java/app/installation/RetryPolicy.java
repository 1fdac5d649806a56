/*
 * Tracks consecutive failed responses and decides when the next request may be sent.
 * handleResponse records each response code and sets a retry deadline, and isRequestAllowed checks
 * that deadline. Both lock on the instance.
 */
package app.installation;

import app.client.InstallationClient;
import app.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryPolicy {
    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    public final InstallationClient client;

    /**
     * Reset to 0 on any 2xx, 401 or 404 response; while it is 0, requests are allowed whatever
     * nextRetryTime holds.
     */
    public int failureCount;
    public long nextRetryTime;

    /**
     * Creates the shared Clock before the shared InstallationClient, which is built from it. Later
     * instances reuse both.
     */
    public RetryPolicy() {
        if (Clock.instance == null) {
            // reading the pattern makes sure the client class is initialised first
            Pattern pattern = InstallationClient.pattern;
            Clock.instance = new Clock();
        }
        Clock clock = Clock.instance;
        if (InstallationClient.instance == null) {
            InstallationClient.instance = new InstallationClient(clock);
        }
        this.client = InstallationClient.instance;
    }

    public synchronized boolean isRequestAllowed() {
        return this.failureCount == 0 || System.currentTimeMillis() > this.nextRetryTime;
    }

    public void handleResponse(int responseCode) {
        synchronized (this) {
            if ((responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                    return;
                }
            }
            this.failureCount++;
            long retryInterval;
            synchronized (this) {
                // A 429 or any 5xx backs off by 2 to the power of failureCount milliseconds plus 0
                // to 999 random milliseconds, capped at thirty minutes. For example, the third
                // failure gives 8 plus 0 to 999, so roughly 8 to 1007 ms.
                if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
                    double delay = Math.pow(2.0, this.failureCount);
                    this.client.getClass();
                    retryInterval = (long) Math.min(delay + (long) (Math.random() * 1000.0), THIRTY_MINUTES_MILLIS);
                } else {
                    // Any other failing code blocks requests for a full day.
                    retryInterval = ONE_DAY_MILLIS;
                }
            }
            this.client.clock.getClass();
            this.nextRetryTime = System.currentTimeMillis() + retryInterval;
        }
    }
}
