/*
 * Holds a Clock and a static shared instance. The pattern matches a whole string made of "A"
 * followed by exactly 38 word characters or hyphens.
 */
package app.client;

import app.time.Clock;

import java.util.regex.Pattern;

public final class InstallationClient {
    public static final Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static InstallationClient instance;
    public final Clock clock;

    public InstallationClient(Clock clock) {
        this.clock = clock;
    }
}
