/*
 * Wraps one of several fixed calls in a Runnable. The constructor stores a receiver, two arguments
 * and an integer selector, and run picks the call by the selector, casting the three values to the
 * types that call takes. A value of the wrong type makes run throw ClassCastException. The first
 * branch also throws on a null receiver or builder, while the later branches use nullable casts
 * and pass nulls on.
 */
package dispatch

import android.app.Activity
import android.content.Context
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.sqlite.db.SupportSQLiteQuery as Query

import com.applovin.impl.e9_2
import com.applovin.impl.fc_2
import com.applovin.impl.fm
import com.applovin.impl.p5_2
import com.applovin.impl.wq
import com.applovin.impl.yj
import com.applovin.impl.zj
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.fyber.fairbid.af_2
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.m1_2
import com.fyber.fairbid.n7_2
import com.fyber.fairbid.pk
import com.fyber.fairbid.sdk.mediation.adapter.meta.MetaAdapter
import com.google.common.collect.ImmutableList
import com.ironsource.dq
import com.ironsource.hq
import com.ironsource.iq
import com.ironsource.`nk$b`
import com.ironsource.pq
import com.ironsource.ta_2
import com.unity3d.mediation.LevelPlayInitListener

/**
 * Runs the action selected by [id] on [receiver], [arg1] and [arg2]
 */
class DelegatingRunnable(

    @JvmField val receiver: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val id: Int

) : Runnable {

    override fun run() {
        // Any selector other than 0 to 9, negatives included, reaches the final branch.
        when (id) {
            0 -> {
                val collector = receiver as AnalyticsCollector
                @Suppress("UNCHECKED_CAST")
                val builder = arg1 as ImmutableList.Builder<MediaPeriodId>
                // A null period id is passed to the collector as is.
                val periodId = arg2 as MediaPeriodId?
                val periods = builder.build()
                // The list is built only when run executes, so it holds whatever was added to the
                // builder up to that moment, not just what was there when the runnable was
                // created.
                collector.updateMediaPeriodQueueInfo(periods, periodId)
            }
            1 -> {
                (arg1 as Query).sql
                throw NullPointerException()
            }
            2 -> throw NullPointerException()
            // Casts to nullable types, so a null receiver or argument reaches the helper instead
            // of failing here.
            3 -> fc_2.g(receiver as AppLovinAdRewardListener?, arg1 as AppLovinAd?, arg2 as Map<*, *>?)
            4 -> fm.e(receiver as fm?, arg1 as zj?, arg2 as yj.a_2?)
            5 -> com.applovin.impl.mediation.g_2.r(
                receiver as com.applovin.impl.mediation.g_2?,
                arg1 as MaxAdapterResponseParameters?,
                arg2 as Activity?
            )
            6 -> wq.a_2.j(receiver as wq.a_2?, arg1 as e9_2?, arg2 as p5_2?)
            7 -> pk.a(receiver as pk?, arg1 as m1_2?, arg2 as n7_2?)
            8 -> MetaAdapter.a(receiver as FetchOptions?, arg1 as af_2?, arg2 as SettableFuture<*>?)
            9 -> `nk$b`.c(receiver as LevelPlayInitListener?, arg1 as ta_2?, arg2 as dq?)
            else -> pq.g(receiver as Context?, arg1 as iq?, arg2 as hq?)
        }
    }
}
