/*
 * Gathers several stateless callbacks on one object whose only state is a selector fixed at
 * construction. Each interface method either forwards its argument to a static handler elsewhere
 * or, for the media3 callbacks, acts on the argument directly. Only invoke, accept and apply
 * branch on selector; the rest behave the same for every value. The three-argument constructor
 * keeps only the selector.
 */
package app.ads.callbacks;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.applovin.impl.tl;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.g0_2;
import com.fyber.fairbid.i6_2;
import com.fyber.fairbid.j7_2;
import com.kwai.network.core.ExceptionCollectorHelper;
import com.kwai.network.core.CrashHandler;
import com.kwai.network.library.crash.model.message.ExceptionMessage;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;


/**
 * Shared implementation of several stateless callbacks; {@code selector} picks the behaviour
 * where one interface serves more than one caller.
 */
public final class MultiCallbackHandler implements ListenerSet.Event, Consumer,
        Id3Decoder.FramePredicate, mapping.Mapper,
        i6_2, j7_2, CrashHandler, INativeTokenGeneratorListener {
    /**
     * Read by invoke, accept and apply. In apply, 4 maps to b_2.B, 5 maps to b_2.O and any other
     * value maps to b_2.T.
     */
    public final int selector;

    public MultiCallbackHandler(int selector) {
        this.selector = selector;
    }

    public MultiCallbackHandler(AnalyticsListener.EventTime eventTime, Exception exception, int selector) {
        this.selector = selector;
    }

    @Override
    public void invoke(Object listener) {
        // Only checks that the listener is not null.
        switch (selector) {
            case 0:
                ((AnalyticsListener) listener).getClass();
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    @Override
    public void accept(Object value) {
        // Selector 0 fires the event. Any other value hands an Integer to Interstitial.
        switch (selector) {
            case 0:
                ((DrmSessionEventListener.EventDispatcher) value).drmKeysLoaded();
                return;
            default:
                Interstitial.b((Integer) value);
                return;
        }
    }

    /**
     * Returning false for every frame tells the ID3 decoder to skip all frames, so decoding yields
     * no frames whatever their version or ID.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    /**
     * The value must be a tl, and selector picks which static b_2 method converts it. For example,
     * selector 5 returns b_2.O(value) and selector 7 falls through to b_2.T(value).
     */
    @Override
    public Object apply(Object value) {
        switch (selector) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.B((tl) value);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.O((tl) value);
            default:
                return com.applovin.impl.sdk.ad.b_2.T((tl) value);
        }
    }

    /**
     * Passes the crash type and message straight to ExceptionCollectorHelper, with no filtering or
     * selector check.
     */
    @Override
    public void onCrash(int crashType, ExceptionMessage exceptionMessage) {
        ExceptionCollectorHelper.notifyOccurred(crashType, exceptionMessage);
    }

    @Override
    public boolean a(Object value) {
        // value must be a non-null Long. Unboxing null throws NullPointerException.
        return g0_2.a(((Long) value).longValue());
    }

    /**
     * Hands the token delivered by the generator to InMemoryTokenStorage.a, which stores it.
     */
    @Override
    public void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }
}
