/*
 * Packs an int and two objects so that one instance can serve either as a media3 ListenerSet event
 * reporting a position discontinuity, or as a SettableFuture listener forwarding completion to
 * v3_2.a. The constructor chosen fixes which role works, because each callback casts the same
 * three fields to different types.
 */
package dispatch;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.v3_2;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class CallbackAdapter implements ListenerSet.Event, SettableFuture.Listener {

    /**
     * Holds the discontinuity reason or the inner index, depending on the constructor used.
     */
    public final int index;
    public final Object source;
    public final Object target;

    public CallbackAdapter(
            com.fyber.fairbid.c0_2 source,
            v3_2 listener,
            int innerIndex
    ) {
        this.index = innerIndex;
        this.source = source;
        this.target = listener;
    }

    /**
     * Needs an instance from the PositionInfo constructor; each listener gets the one-argument
     * overload first and then the three-argument overload, both with the same reason.
     */
    @Override
    public void invoke(Object listener) {
        Player.PositionInfo oldPosition = (Player.PositionInfo) source;
        Player.PositionInfo newPosition = (Player.PositionInfo) target;
        int reason = index;
        ((Player.Listener) listener).onPositionDiscontinuity(reason);
        ((Player.Listener) listener).onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onComplete(Object result, Throwable throwable) {
        // Valid only for an instance built with the first constructor; result must be a Boolean or
        // null.
        v3_2.a((com.fyber.fairbid.c0_2) source, (v3_2) target, index, (Boolean) result, throwable);
    }

    public CallbackAdapter(
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition,
            int reason
    ) {
        this.index = reason;
        this.source = oldPosition;
        this.target = newPosition;
    }
}
