/*
 * Turns slide gestures into action callbacks. Each gesture acts only when motionState has a
 * payload and its direction equals that gesture's code (right 1, left 2, up 3, down 4). It then
 * logs and calls the callback with actions 14, 12, 13 and 15 respectively. Any other direction
 * ignores the gesture.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SlideActionHandler implements SlideDetector.SlideListener {

    /**
     * Held by reference, so payload and direction are read fresh on every gesture.
     */
    @NonNull
    public final SlideState motionState;

    @Nullable
    public final ActionCallback callback;

    @Nullable
    public final LogService logger;

    @NonNull
    public final ViewInfo viewInfo;

    public SlideActionHandler(@NonNull final SlideState motionState, @NonNull final ViewInfo viewInfo,
                              @Nullable final LogService logger, @Nullable final ActionCallback callback) {
        this.motionState = motionState;
        this.viewInfo = viewInfo;
        this.logger = logger;
        this.callback = callback;
    }

    @Override
    public void onUpSlide() {
        // A null payload ends the call even when the direction matches.
        if (this.motionState.payload == null) {
            return;
        }
        if (this.motionState.direction == 3) {
            ActionCallback callback = this.callback;
            // Without a callback nothing is logged either.
            if (callback != null) {
                // Logged before the callback fires, using viewInfo.key as the key.
                NodeUtils.warn(logger, "key =  " + viewInfo.key + " invalid action = "
                                + " onUpSlide");
                callback.onAction(13, viewInfo, this.motionState.payload);
            }
        }

    }

    @Override
    public void onLeftSlide() {
        if (this.motionState.payload == null) {
            return;
        }
        // Direction 2 means left; the callback receives action 12.
        if (this.motionState.direction == 2) {
            ActionCallback callback = this.callback;
            if (callback != null) {
                NodeUtils.warn(logger, "key =  " + viewInfo.key + " invalid action = "
                               + " onLeftSlide");
                callback.onAction(12, viewInfo, this.motionState.payload);
            }
        }

    }

    @Override
    public void onDownSlide() {
        if (this.motionState.payload == null) {
            return;
        }
        // Direction 4 means down; the callback receives action 15.
        if (this.motionState.direction == 4) {
            ActionCallback callback = this.callback;
            if (callback != null) {
                NodeUtils.warn(logger, "key =  " + viewInfo.key + " invalid action = "
                               + " onDownSlide");
                callback.onAction(15, viewInfo, this.motionState.payload);
            }
        }

    }

    @Override
    public void onRightSlide() {
        if (this.motionState.payload == null) {
            return;
        }
        // Direction 1 means right; the callback receives action 14.
        if (this.motionState.direction == 1) {
            ActionCallback callback = this.callback;
            if (callback != null) {
                NodeUtils.warn(logger, "key =  " + viewInfo.key + " invalid action = "
                               + " onRightSlide");
                callback.onAction(14, viewInfo, this.motionState.payload);
            }
        }
    }
}
