// Stand-in for Firebase's executor registrar and its lazy background executor.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> c = Executors::newSingleThreadScheduledExecutor;
}
