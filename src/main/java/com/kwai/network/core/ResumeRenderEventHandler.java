/*
 * Action callback that forwards a render event's schemes to the bridge registry. It logs them,
 * returns if they are null, and otherwise wraps them in an IntArrayMessage dispatched under that
 * message class.
 */
package com.kwai.network.core;

import android.util.Log;

import androidx.annotation.NonNull;

public class ResumeRenderEventHandler implements ActionCallback {
    @NonNull
    public final BridgeHandlerRegistry eventBus;

    public ResumeRenderEventHandler(@NonNull BridgeHandlerRegistry eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onAction(int code, @NonNull ViewInfo viewInfo, @NonNull RenderEvent event) {
        AdLog.info("ADBrowserLogger", "ResumeActionService resumeRenderEvent schemes:"
                + (null == event.schemes ? "" : event.schemes));
        // Only null stops the dispatch; an empty schemes array is still sent.
        if (null == event.schemes) {
            return;
        }
        Log.i("TextItemNode", "triggerKey = " + event.schemes);
        IntArrayMessage message = new IntArrayMessage();
        message.values = event.schemes;
        eventBus.dispatch(IntArrayMessage.class, message);
    }
}
