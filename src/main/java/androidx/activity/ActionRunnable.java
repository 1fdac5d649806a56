/*
 * Holds one target object and an int kind, and run casts target to the type that kind expects and
 * does one thing with it. The actions include showing a toolbar's overflow menu, recreating an
 * activity, releasing an analytics collector, completing a future, starting a background job,
 * shutting down an executor, or passing target to one of many static methods. Both fields are
 * final, so an instance takes the same branch every time it runs. If target's type does not match
 * its kind, run throws ClassCastException before any action happens.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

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
import com.ironsource.oq;
import com.ironsource.qg;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs one of several actions on target, chosen by kind.
public final class ActionRunnable implements Runnable {

    /**
     * Chooses the branch in run. Kinds 1 to 4, 7 to 28 and all others each go to a fixed branch.
     */
    public final int kind;
    /**
     * The object acted on. Its runtime type must be the one cast to in the branch for kind.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((Toolbar) target).showOverflowMenu();
                break;
            case 2: {
                Activity activity = (Activity) target;
                // A finishing activity is skipped, so ActivityCompat.recreate is only called on an
                // activity that is not already on its way out.
                if (activity.isFinishing()) {
                    break;
                }
                ActivityCompat.recreate(activity);
                break;
            }
            case 3: {
                ((AnalyticsCollector) target).release();
                break;
            }
            // Completes the future with a null value, which releases anything waiting on it. If
            // the future is already done, set returns false and changes nothing.
            case 4: {
                ((SettableFuture) target).set(null);
                break;
            }
            case 7: {
                Context context = (Context) target;
                // Each run builds a new executor with no core threads, at most one thread, an
                // unbounded queue and zero keep-alive. The job runs on that one worker, which ends
                // as soon as the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new JobRunnable(context, 3));
                break;
            }
            // Kinds 8 to 28 each cast target and pass it to a static method. The method is not
            // always on the class cast to (kinds 11, 18 and 23 differ).
            case 8:
                com.applovin.impl.sdk.k_2.a((com.applovin.impl.sdk.k_2) target);
                break;
            case 9:
                MaxNativeAdView.c((MaxNativeAdView) target);
                break;
            case 10:
                BannerView.a((BannerView) target);
                break;
            case 11:
                MintegralInterceptor.a((MetadataStore.MetadataCallback) target);
                break;
            case 12:
                b1_2.a((b1_2) target);
                break;
            case 13:
                ck.a((ck) target);
                break;
            // Stops the executor from taking new tasks. Tasks already submitted still run, and
            // this call does not wait for them.
            case 14: {
                ((ExecutorService) target).shutdown();
                break;
            }
            case 15:
                D5.b((D5) target);
                break;
            case 16:
                M5.c((M5) target);
                break;
            case 17:
                c7_2.d((c7_2) target);
                break;
            case 18:
                f1_2.b((com.inmobi.media.k_2) target);
                break;
            case 19:
                w5_2.b((w5_2) target);
                break;
            case 20:
                y5_2.x((y5_2) target);
                break;
            case 21:
                ya_2.a((ya_2) target);
                break;
            case 22:
                com.ironsource.ck.q((com.ironsource.ck) target);
                break;
            case 23:
                ft.c((qg) target);
                break;
            case 24:
                i6_2.e((i6_2) target);
                break;
            case 25:
                com.ironsource.lifecycle.b_2.a((com.ironsource.lifecycle.b_2) target);
                break;
            case 26:
                lk.i((lk) target);
                break;
            case 27:
                TestSuiteActivity.d((TestSuiteActivity) target);
                break;
            case 28:
                oc_2.J((oc_2) target);
                break;
            // Every kind not listed, including 0, 5 and 6, treats target as a dq.
            default:
                oq.b.c((dq) target);
                break;
        }
    }
}
