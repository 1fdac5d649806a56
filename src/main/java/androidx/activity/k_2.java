package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

import analytics.StatsCollector;
import analytics.StatsListener;

import codec.CallbackState;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;
import com.fyber.fairbid.adtransparency.interceptors.mintegral.MintegralInterceptor;
import com.fyber.fairbid.b1_2;
import com.fyber.fairbid.ck;
import com.inmobi.media.D5;
import com.inmobi.media.M5;
import com.inmobi.media.c7_2;
import com.inmobi.media.f1_2;
import com.inmobi.media.w5_2;
import com.inmobi.media.y5_2;
import com.inmobi.media.ya_2;
import com.ironsource.dq;
import com.ironsource.ft;
import com.ironsource.i6_2;
import com.ironsource.lk;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.oc_2;
import com.ironsource.oq$b;
import com.ironsource.qg;

import events.EventCall;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import player.PlaybackState;

import restart.ActivityRestarter;
import restart.TokenCheckTask;
import restart.UnregisterTask;

import tasks.PendingResult;

// Runs one of several actions on c, chosen by b_5.
public final class k_2 implements Runnable {

    public final int b_5;
    public final Object c;

    public k_2(Object target, int opcode) {
        this.b_5 = opcode;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b_5) {
            case 1:
                ((Toolbar) c).l();
                break;
            case 2: {
                Activity activity = ((Activity) c);
                if (activity.isFinishing()) {
                    break;
                }

                // Stays true unless the legacy path is tried and fails, in which case the plain
                // recreate below runs.
                boolean restarted = true;
                int sdkInt = Build.VERSION.SDK_INT;
                // API 28 and above only use the framework recreate.
                if (sdkInt >= 28) {
                    // reading a static field makes sure ActivityRestarter is initialised
                    Class<?> cls = ActivityRestarter.threadClass;
                    activity.recreate();
                } else {
                    Class<?> cls = ActivityRestarter.threadClass;
                    // On API 26 and 27 the relaunch method is required; on other older levels only
                    // a stop method is needed.
                    boolean isO = sdkInt == 26 || sdkInt == 27;
                    Method relaunch = ActivityRestarter.relaunchMethod;
                    restarted = false;
                    // With the reflective members missing, restarted stays false and the activity
                    // falls back to a plain recreate.
                    if ((!isO || relaunch != null)
                            && (ActivityRestarter.legacyStopMethod != null || ActivityRestarter.stopMethod != null)) {
                        attempt: {
                            Object token;
                            Object owner;
                            Application app;
                            ActivityRestarter.LifecycleWatcher callback;
                            try {
                                token = ActivityRestarter.tokenField.get(activity);
                                // A null token or owner leaves restarted false, which also leads
                                // to the fallback recreate.
                                if (token == null) {
                                    break attempt;
                                }
                                owner = ActivityRestarter.ownerField.get(activity);
                                if (owner == null) {
                                    break attempt;
                                }
                                app = activity.getApplication();
                                callback = new ActivityRestarter.LifecycleWatcher(activity);
                                // The watcher is registered before the relaunch so it can observe
                                // the lifecycle events the relaunch causes.
                                app.registerActivityLifecycleCallbacks(callback);
                            } catch (Throwable t) {
                                break attempt;
                            }
                            Handler handler = ActivityRestarter.mainHandler;
                            try {
                                handler.post(new TokenCheckTask(callback, token));
                                boolean isO2 = sdkInt == 26 || sdkInt == 27;
                                try {
                                    if (isO2) {
                                        // The relaunch is called with the token, null or zero
                                        // extras and false flags; this argument list applies only
                                        // to API 26 and 27.
                                        relaunch.invoke(owner, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in finally so the watcher is unregistered even when
                                    // relaunch or recreate throws.
                                    handler.post(new UnregisterTask(app, callback));
                                }
                                restarted = true;
                            } catch (Throwable t) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                }
                if (!restarted) {
                    activity.recreate();
                }
                break;
            }
            case 3: {
                StatsCollector collector = (StatsCollector) c;
                StatsListener.EventInfo eventInfo = collector.currentEventInfo();
                // The event is sent before the listeners are released, so listeners still receive
                // it.
                collector.sendEvent(eventInfo, 1028, new EventCall(eventInfo, 2));
                collector.listeners.release();
                break;
            }
            case 4: {
                PendingResult pending = (PendingResult) c;
                pending.set(null);
                break;
            }
            case 5: {
                CallbackState callbackState = (CallbackState) c;
                synchronized (callbackState.lock) {
                    // Once stopped, further calls change nothing.
                    if (!callbackState.stopped) {
                        // Decrements under the lock; at exactly zero the state resumes, and below
                        // zero an error is recorded instead.
                        long remaining = callbackState.pendingCount -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException error = new IllegalStateException();
                                synchronized (callbackState.lock) {
                                    callbackState.error = error;
                                }
                            } else {
                                callbackState.resume();
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                PlaybackState playbackState = (PlaybackState) c;
                playbackState.signaled = true;
                break;
            }
            case 7: {
                Context context = (Context) c;
                // A single-thread executor whose core size is zero, so its worker thread can end
                // once the task is done.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new b_2(context, 3));
                break;
            }
            case 8:
                com.applovin.impl.sdk.k_2.a((com.applovin.impl.sdk.k_2) c);
                break;
            case 9:
                MaxNativeAdView.c((MaxNativeAdView) c);
                break;
            case 10:
                BannerView.a((BannerView) c);
                break;
            case 11:
                MintegralInterceptor.a((MetadataStore.MetadataCallback) c);
                break;
            case 12:
                b1_2.a((b1_2) c);
                break;
            case 13:
                ck.a((ck) c);
                break;
            case 14: {
                // shutdown lets submitted tasks finish but takes no new ones.
                ExecutorService es = (ExecutorService) c;
                es.shutdown();
                break;
            }
            case 15:
                D5.b((D5) c);
                break;
            case 16:
                M5.c((M5) c);
                break;
            case 17:
                c7_2.d((c7_2) c);
                break;
            case 18:
                f1_2.b((com.inmobi.media.k_2) c);
                break;
            case 19:
                w5_2.b((w5_2) c);
                break;
            case 20:
                y5_2.x((y5_2) c);
                break;
            case 21:
                ya_2.a((ya_2) c);
                break;
            case 22:
                com.ironsource.ck.q((com.ironsource.ck) c);
                break;
            case 23:
                ft.c((qg) c);
                break;
            case 24:
                i6_2.e((i6_2) c);
                break;
            case 25:
                com.ironsource.lifecycle.b_2.a((com.ironsource.lifecycle.b_2) c);
                break;
            case 26:
                lk.i((lk) c);
                break;
            case 27:
                TestSuiteActivity.d((TestSuiteActivity) c);
                break;
            case 28:
                oc_2.J((oc_2) c);
                break;
            // Every opcode not listed, including 0, treats c as a dq.
            default:
                oq$b.c((dq) c);
                break;
        }
    }
}
