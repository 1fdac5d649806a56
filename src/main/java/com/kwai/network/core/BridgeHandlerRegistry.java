/*
 * Keeps a list of typed handler wrappers. A capability object is dispatched to each wrapper whose
 * registered type matches, calling prepare and then process and combining the results.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BridgeHandlerRegistry {

    /**
     * Iteration works on a snapshot, so removeHandler during a dispatch does not disturb the
     * running loop.
     */
    public final List<HandlerWrap<?>> handlers = new CopyOnWriteArrayList<>();


    public void removeHandler(@Nullable final HandlerWrap<?> handler) {
        if (handler != null) {
            handlers.remove(handler);
        }
    }


    /**
     * @return 当前分发到的处理条目消费结果
     */
    @SuppressWarnings("UnusedReturnValue")
    public <T> boolean dispatch(@NonNull Class<T> type,
                                @Nullable T capability) {
        if (capability == null) {
            AdLog.warn("ADBrowserLogger", "处理的ADBridgeHandlerWrap 为空");
            return false;
        }
        // Starts true, so a dispatch that matches no handler reports true. Because &= does not
        // short-circuit, every matching handler still runs after one returns false.
        boolean result = true;
        for (HandlerWrap handler : handlers) {
            if (handler.type == type) {
                handler.handler.prepare(capability);
                result &= handler.handler.process(capability);
            }
        }
        return result;
    }
}
