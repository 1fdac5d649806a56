/*
 * Packs one of several fixed calls into a Runnable that holds a receiver, two arguments and an
 * integer selector. Run casts the three stored values to the types the selected call takes and
 * makes that call on the current thread, except for one branch that hands work on to another
 * executor. Selector 2 has no branch of its own, so it, like any negative selector or one above
 * 17, reaches the final branch, which treats all three values as files. A stored value of the
 * wrong type makes run throw ClassCastException, and branches 0, 1 and 10, which cast their
 * receiver to a non-null type, also throw on a null receiver.
 */
package dispatch

import android.app.Activity
import android.util.Pair
import android.webkit.ValueCallback
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.drm.DrmSessionEventListener as SessionListener
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.sqlite.db.SupportSQLiteQuery as Query

import com.applovin.impl.fe_2
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinPostbackListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.f6_2
import com.fyber.fairbid.ln
import com.fyber.fairbid.m1_2
import com.fyber.fairbid.m3_2
import com.fyber.fairbid.n7_2
import com.fyber.fairbid.pl
import com.inmobi.media.D5
import com.inmobi.media.ea_2
import com.inmobi.media.h6_2
import com.inmobi.media.uc_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.ck
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.load.`e$b`

import executors.ExecutorWrapper
import concurrent.Promise as TaskFuture

import java.io.File
import java.util.concurrent.ScheduledExecutorService

import org.json.JSONObject

/**
 * Runs the action selected by [id] on [receiver], [arg1] and [arg2]
 */
class DispatchingRunnable(

    @JvmField val receiver: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val id: Int

) : Runnable {

    override fun run() {
        when (id) {
            // The pair holds the Int first and the period id second. The period id may be null and
            // is passed on as is.
            0 -> {
                val listener = receiver as AnalyticsCollector
                val pair = arg1 as Pair<*, *>
                val error = arg2 as Exception
                // A null or non-Int first element of the pair throws here.
                listener.onDrmSessionManagerError(pair.first as Int, pair.second as MediaPeriodId?, error)
            }
            1 -> {
                // The window index and period id are read from the dispatcher when run executes,
                // not when the runnable was built.
                val dispatcher = receiver as SessionListener.EventDispatcher
                val listener = arg1 as SessionListener
                val error = arg2 as Exception
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error)
            }
            3 -> {
                (arg1 as Query).sql
                throw NullPointerException()
            }
            // Branches from here on cast to nullable types, so null values reach the called helper
            // unchanged.
            4 -> com.applovin.impl.mediation.g_2.s(
                receiver as com.applovin.impl.mediation.g_2?,
                arg1 as MaxAdapterResponseParameters?,
                arg2 as Activity?
            )
            5 -> com.applovin.impl.mediation.g_2.g(
                receiver as com.applovin.impl.mediation.g_2?,
                arg1 as fe_2?,
                arg2 as Runnable?
            )
            6 -> com.applovin.impl.sdk.network.b_2.e(
                receiver as com.applovin.impl.sdk.network.b_2?,
                arg1 as com.applovin.impl.sdk.network.d_2?,
                arg2 as AppLovinPostbackListener?
            )
            7 -> f6_2.a(receiver as ln?, arg1 as SettableFuture<*>?, arg2 as ScheduledExecutorService?)
            8 -> m3_2.a(receiver as m3_2?, arg1 as com.fyber.fairbid.q_2?, arg2 as com.fyber.fairbid.q_2?)
            9 -> pl.a(receiver as pl?, arg1 as m1_2?, arg2 as n7_2?)
            // Instead of running the work here, wraps the runnable and completer, either of which
            // may be null, in a DispatchRunnable with selector 19 and submits it to the wrapper's
            // executor, so it runs wherever that executor runs its tasks.
            10 -> {
                val wrapper = receiver as ExecutorWrapper
                val runnable = arg1 as Runnable?
                val completer = arg2 as TaskFuture.Completer?
                val task = DispatchRunnable(19, runnable, completer)
                wrapper.executor.execute(task)
            }
            11 -> D5.a(receiver as D5?, arg1 as String?, arg2 as String?)
            12 -> ea_2.a(receiver as ea_2?, arg1 as h6_2?, arg2 as JSONObject?)
            13 -> uc_2.b(receiver as InMobiUnifiedIdInterface?, arg1 as JSONObject?, arg2 as Error?)
            14 -> ck.z(receiver as ck?, arg1 as LevelPlayAdError?, arg2 as LevelPlayAdInfo?)
            15 -> LoadOperationState.b(
                receiver as LoadOperationState?,
                arg1 as UnityAds.UnityAdsLoadError?,
                arg2 as String?
            )
            16 -> WebView.a(receiver as WebView?, arg1 as String?, arg2 as ValueCallback<*>?)
            17 -> com.vungle.ads.internal.downloader.b_2.a(
                receiver as com.vungle.ads.internal.downloader.b_2?,
                arg1 as com.vungle.ads.internal.downloader.c_2?,
                arg2 as com.vungle.ads.internal.downloader.a_2?
            )
            else -> `e$b`.b(receiver as File?, arg1 as File?, arg2 as File?)
        }
    }
}
