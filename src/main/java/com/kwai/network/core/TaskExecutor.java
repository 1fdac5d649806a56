/*
 * Service contract for running tasks now or after a delay and for exposing the underlying
 * ExecutorService. Implementations report themselves available unless they override isAvailable.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends Service {
    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delay);

    ExecutorService getExecutorService();

    @Override
    default boolean isAvailable() {
        return true;
    }
}
