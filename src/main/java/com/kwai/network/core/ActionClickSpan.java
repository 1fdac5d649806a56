/*
 * Forwards a click on a text span to an action callback. It reads the action from the parent
 * span's info. Only when that action and the listener are both present does it log the view key
 * and call the listener with code 0, the view info and the action.
 */
package com.kwai.network.core;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable text span that forwards a click to the listener with the viewInfo and the parent's action.
 */
public class ActionClickSpan extends ClickableSpan {
    public final SpanParent parent;
    public final ViewInfo viewInfo;
    public final LogService logger;
    public final ActionCallback listener;

    public ActionClickSpan(MatchingTextView owner,
                           SpanParent parentSpan,
                           ViewInfo viewInfo,
                           LogService logger,
                           ActionCallback listener) {
        this.parent = parentSpan;
        this.viewInfo = viewInfo;
        this.logger = logger;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View v) {
        // The info is read from the parent at click time, so changes made to the parent after
        // construction are seen.
        ActionInfo info = this.parent.info;
        if (info.action != null && this.listener != null) {
            NodeUtils.log(this.logger, "key =  " + this.viewInfo.key + " invalid action =  onClick");
            this.listener.onAction(0, this.viewInfo, info.action);
        }
    }
}
