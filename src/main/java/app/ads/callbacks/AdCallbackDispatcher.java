/*
 * Adapts several unrelated callback interfaces onto one object that holds a selector, a target and
 * an argument, all fixed at construction. Each callback method casts the stored target and
 * argument to the types its handler expects. It then passes them on together with the values the
 * caller supplies, so the constructor arguments must match the callback that will fire. Only
 * invoke and onComplete read selector; the other callbacks ignore it.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.OnScreenAdTracker;
import com.fyber.fairbid.i6_2;
import com.fyber.fairbid.sm;
import com.fyber.fairbid.vj;
import com.fyber.fairbid.yc_2;
import com.kwai.network.core.MediaPlayerApi;
import com.kwai.network.core.MediaPlayerService;
import com.kwai.network.core.RiaidMediaPlayer;

/**
 * Shared implementation of several single-method callbacks. Each callback forwards the stored
 * target and argument to its handler; {@code selector} picks the handler where one interface
 * serves more than one caller.
 */
public final class AdCallbackDispatcher implements ListenerSet.Event, i6_2,
        SettableFuture.Listener, BannerWrapper.OnSizeChangeListener, MediaPlayerService.Player.OnPreparedListener {
    /**
     * Chooses the branch in onComplete, where 5 routes to OnScreenAdTracker and every other value
     * routes to sm.
     */
    public final int selector;
    /**
     * Cast to a different type in each callback, so it must be the RiaidMediaPlayer,
     * BannerOptions, yc_2, vj or sm that the firing callback expects, or a ClassCastException is
     * thrown.
     */
    public final Object target;
    public final Object argument;

    public AdCallbackDispatcher(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onPrepared(MediaPlayerService.Player ad) {
        ((RiaidMediaPlayer) target).notifyListener((MediaPlayerApi.OnPreparedListener) argument, ad);
    }

    @Override
    public final void invoke(Object listener) {
        // Only checks that the listener is not null.
        switch (selector) {
            case 0:
                ((AnalyticsListener) listener).getClass();
                return;
            case 1:
                ((AnalyticsListener) listener).getClass();
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        // value must be a non-null Integer. Unboxing null throws NullPointerException.
        Banner.a((BannerOptions) target, (Activity) argument, ((Integer) value).intValue());
    }

    /**
     * Forwards the new size and the stored view to yc_2.a, with target as the yc_2 instance.
     */
    @Override
    public final void onSizeChange(int width, int height) {
        yc_2.a((yc_2) target, (View) argument, width, height);
    }

    /**
     * For selector 5 the result must be a String and target a vj; for any other selector the
     * result must be a Boolean and target an sm. The error is passed along unchanged in both
     * cases.
     */
    @Override
    public final void onComplete(Object result, Throwable error) {
        switch (selector) {
            case 5:
                OnScreenAdTracker.a((vj) target, (OnScreenAdTracker) argument, (String) result, error);
                return;
            default:
                sm.a((sm) target, (vj) argument, (Boolean) result, error);
                return;
        }
    }
}
