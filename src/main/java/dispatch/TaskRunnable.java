/*
 * Runs one of ten fixed calls chosen by an opcode, with four untyped arguments that run casts to
 * the types that opcode expects. Opcodes 0 to 9 each handle one target, and every other value
 * reaches the default branch. The argument order in the instance need not match the parameter
 * order of the call it makes; case 5 shows this. Arguments of the wrong type fail with
 * ClassCastException only when run executes.
 */
package dispatch;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.be_2;
import com.applovin.impl.mc_2;
import com.applovin.impl.sb_2;
import com.applovin.impl.td_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.fyber.fairbid.ba_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.ea_2;
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter;
import com.fyber.fairbid.sdk.mediation.adapter.vungle.VungleAdapter;
import com.fyber.fairbid.vo;
import com.fyber.fairbid.y9_2;
import com.google.android.gms.ads.AdRequest;
import com.kwai.network.core.d6_2;
import com.mbridge.msdk.MBridgeSDK;

import java.util.Map;

public final class TaskRunnable implements Runnable {
    public final int opcode;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The opcode comes last here, after the four arguments, while DispatchRunnable takes it first.
     */
    public TaskRunnable(Object arg0, Object arg1, Object arg2, Object arg3, int opcode) {
        this.opcode = opcode;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                AnalyticsCollector forwarder = (AnalyticsCollector) arg0;
                // arg1 must be a Pair whose first is an Integer and second a MediaPeriodId; the
                // load info and data info follow in arg2 and arg3.
                Pair pair = (Pair) arg1;
                LoadEventInfo loadInfo = (LoadEventInfo) arg2;
                MediaLoadData dataInfo = (MediaLoadData) arg3;
                forwarder.onLoadCompleted((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadInfo, dataInfo);
                break;
            case 1:
                // Unlike case 0, the index and id come from the dispatcher rather than a Pair.
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) arg0;
                MediaSourceEventListener listener = (MediaSourceEventListener) arg1;
                LoadEventInfo eventLoadInfo = (LoadEventInfo) arg2;
                MediaLoadData eventDataInfo = (MediaLoadData) arg3;
                listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, eventLoadInfo, eventDataInfo);
                break;
            case 2:
                be_2.a_2.e((be_2.a_2) arg0, (be_2) arg1, (mc_2) arg2, (td_2) arg3);
                break;
            case 3:
                // Casts are fixed per opcode, so a caller must pass the ViewGroup, Lifecycle and
                // Activity in exactly this slot order.
                com.applovin.impl.mediation.g_2.q((com.applovin.impl.mediation.g_2) arg0, (ViewGroup) arg1, (Lifecycle) arg2, (Activity) arg3);
                break;
            case 4:
                com.applovin.impl.mediation.g_2.d((com.applovin.impl.mediation.g_2) arg0, (MaxAdapterResponseParameters) arg1, (MaxAdFormat) arg2, (Activity) arg3);
                break;
            case 5:
                // Case 5 reorders its arguments: the ViewGroup held in arg1 is passed last to
                // sb_2.e, after the Context from arg2 and the observer from arg3.
                sb_2 adPresenter = (sb_2) arg0;
                ViewGroup viewGroup = (ViewGroup) arg1;
                sb_2.e(adPresenter, (Context) arg2, (AppLovinFullscreenAdViewObserver) arg3, viewGroup);
                break;
            case 6:
                ba_2.a((ba_2) arg0, (FetchOptions) arg1, (AdRequest) arg2, (ea_2) arg3);
                break;
            case 7:
                MintegralAdapter.a((com.fyber.fairbid.d_2.a_2) arg0, (MBridgeSDK) arg1, (Map) arg2, (MintegralAdapter) arg3);
                break;
            case 8:
                // Here the FetchOptions comes first and the adapter second, the reverse of the
                // receiver-first order used by the other cases.
                VungleAdapter.a((FetchOptions) arg0, (VungleAdapter) arg1, (vo) arg2, (SettableFuture) arg3);
                break;
            case 9:
                // arg3 is passed on uncast, so an object of any type, or null, reaches y9_2.a
                // without a cast check.
                y9_2.a((y9_2) arg0, (FetchOptions) arg1, (AdRequest) arg2, arg3);
                break;
            // Any opcode outside 0 to 9 lands here, so all four arguments are cast to the String
            // and kwai callback types even when the opcode was mistyped.
            default:
                d6_2.a((String) arg0, (com.kwai.network.a.c0_2.c_2) arg1, (String) arg2, (com.kwai.network.a.c0_2.b_2) arg3);
                break;
        }
    }
}
