package app.client;

import app.time.Mutex;

import java.util.regex.Pattern;

public final class InstallationClient {
    public static final Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static InstallationClient instance;
    public final Mutex mutex;

    public InstallationClient(Mutex mutex) {
        this.mutex = mutex;
    }
}
