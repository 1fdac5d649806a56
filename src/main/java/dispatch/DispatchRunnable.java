/*
 * Runs one of many fixed calls chosen by an opcode, with two untyped arguments that run casts to
 * the types that opcode expects. Cases 0 to 27 each handle one target, and any other opcode,
 * negatives included, falls to the default branch. Each argument must already have the type its
 * opcode expects, or the cast throws ClassCastException when run executes rather than when the
 * object is built. Fields are final and set only in the constructor, so an instance always
 * performs the same call.
 */
package dispatch;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource;

import com.applovin.impl.fc_2;
import com.applovin.impl.m5_2;
import com.applovin.impl.o9_2;
import com.applovin.impl.qr;
import com.applovin.impl.sb_2;
import com.applovin.impl.z6_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.bj;
import com.fyber.fairbid.kg;
import com.fyber.fairbid.lg;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.sdk.ads.PMNAd;
import com.fyber.fairbid.sdk.mediation.adapter.google.GoogleBaseNetworkAdapter;
import com.fyber.fairbid.un;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C0;
import com.inmobi.media.D1;
import com.inmobi.media.E0;
import com.inmobi.media.k2_2;
import com.inmobi.media.v3_2;
import com.inmobi.media.y5_2;
import com.inmobi.media.ya_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import concurrent.Promise;

public final class DispatchRunnable implements Runnable {
    public final int opcode;
    /**
     * First argument, cast inside run to the type the opcode needs, often the receiver or first
     * parameter of the called method.
     */
    public final Object arg0;
    public final Object arg1;

    public DispatchRunnable(int opcode, Object arg0, Object arg1) {
        this.opcode = opcode;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                // arg1 must be a Pair whose first is an Integer and second a MediaPeriodId; both
                // are unpacked into the two arguments of onDrmKeysLoaded.
                AnalyticsCollector forwarder = (AnalyticsCollector) this.arg0;
                Pair pair = (Pair) this.arg1;
                forwarder.onDrmKeysLoaded((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            case 1:
                session.SessionTasks.Callback sessionCallback = (session.SessionTasks.Callback) this.arg0;
                Task sessionTask = (Task) this.arg1;
                // Calling getClass() on the callback works as a null check: a null arg0 throws
                // NullPointerException here, before the task is handled.
                sessionCallback.getClass();
                int sdkInt = Util.SDK_INT;
                sessionCallback.target.handle(sessionTask);
                break;
            case 2:
                loader.TaskProcessor.Callback processorCallback = (loader.TaskProcessor.Callback) this.arg0;
                Task processorTask = (Task) this.arg1;
                processorCallback.getClass();

                // Entering and leaving the task's monitor makes this thread wait for any holder of
                // that lock and see writes made under it before processing starts.
                synchronized (processorTask) {
                }
                // The task goes to the processor that owns the callback, not to the callback
                // itself.
                loader.TaskProcessor processor = processorCallback.owner;
                int sdkLevel = Util.SDK_INT;
                processor.process(processorTask);
                break;
            case 3:
                // Cases 3 to 18 and 21 to 27 each pass both arguments, cast to fixed parameter
                // types, straight to one static method.
                com.applovin.impl.adview.a_2.e((com.applovin.impl.adview.a_2) this.arg0, (MotionEvent) this.arg1);
                break;
            case 4:
                fc_2.x((AppLovinAdDisplayListener) this.arg0, (AppLovinAd) this.arg1);
                break;
            case 5:
                fc_2.l((AppLovinBidTokenCollectionListener) this.arg0, (String) this.arg1);
                break;
            case 6:
                o9_2.i((o9_2) this.arg0, (String) this.arg1);
                break;
            case 7:
                com.applovin.impl.q1_2.a_2.c((com.applovin.impl.q1_2.a_2) this.arg0, (String) this.arg1);
                break;
            case 8:
                com.applovin.impl.q1_2.a_2.i((com.applovin.impl.q1_2.a_2) this.arg0, (m5_2) this.arg1);
                break;
            case 9:
                qr.c((qr) this.arg0, (String) this.arg1);
                break;
            case 10:
                sb_2.b((sb_2) this.arg0, (AppLovinAd) this.arg1);
                break;
            case 11:
                z6_2.a_2.a((z6_2.a_2) this.arg0, (z6_2) this.arg1);
                break;
            case 12:
                BannerView.a((BannerView) this.arg0, (BannerError) this.arg1);
                break;
            case 13:
                bj.a((PAGRewardedAd) this.arg0, (Activity) this.arg1);
                break;
            case 14:
                lg.e((lg) this.arg0, (kg) this.arg1);
                break;
            case 15:
                MediationManager.a((MediationManager) this.arg0, (Context) this.arg1);
                break;
            case 16:
                com.fyber.fairbid.sb_2.a((byte[]) this.arg0, (com.fyber.fairbid.sb_2.a_2) this.arg1);
                break;
            case 17:
                GoogleBaseNetworkAdapter.a((com.fyber.fairbid.d_2.a_2) this.arg0, (GoogleBaseNetworkAdapter) this.arg1);
                break;
            case 18:
                un.a((un) this.arg0, (PMNAd) this.arg1);
                break;
            case 19:
                Runnable runnable = (Runnable) this.arg0;
                Promise.Callback callback = (Promise.Callback) this.arg1;
                // Settles the promise either way: it completes with null if the runnable returns
                // normally, or fails with the thrown Exception; an Error is not caught, so it
                // leaves run with the promise unsettled.
                try {
                    runnable.run();
                    ((Promise.Completer) callback).promise.complete(null);
                    break;
                } catch (Exception e) {
                    ((Promise.Completer) callback).promise.fail(e);
                    break;
                }
            case 20:
                ((work.Job) this.arg0).execute();
                break;
            case 21:
                C0.b((E0) this.arg0, (WeakReference) this.arg1);
                break;
            case 22:
                D1.z((D1) this.arg0, (AdMetaInfo) this.arg1);
                break;
            case 23:
                E0.c((E0) this.arg0, (ya_2) this.arg1);
                break;
            case 24:
                k2_2.a((k2_2) this.arg0, (ViewGroup) this.arg1);
                break;
            case 25:
                v3_2.a((Map) this.arg0, (Context) this.arg1);
                break;
            case 26:
                y5_2.y((y5_2) this.arg0, (AdMetaInfo) this.arg1);
                break;
            case 27:
                IronSourceThreadManager.b((Runnable) this.arg0, (CountDownLatch) this.arg1);
                break;
            // Catches every opcode not matched above, so an out-of-range value such as 99 still
            // calls this method and casts arg1 to String.
            default:
                CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) this.arg0, (String) this.arg1);
                break;
        }
    }
}
