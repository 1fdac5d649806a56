package app.time;

public final class Mutex {
    public static Mutex instance;
}
