/*
 * Packs one of several fixed one-argument calls into a Runnable that holds a selector, a receiver
 * and one data value. Unlike the two three-value runnables, its constructor takes the selector
 * first. Run casts the receiver and data to the types the chosen call takes and makes the call on
 * the calling thread. Several branches feed media player listeners, one advances a sequential
 * executor after running a task, and one installs the delegate of an optional provider, throwing
 * if one is already set. The rest pass both values to static helpers, nulls included. Any selector
 * outside 0 to 28 reaches the last branch.
 */
package dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Pair
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.DrmSessionEventListener as SessionListener
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.applovin.impl.sdk.utils.ImageViewUtils
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.m1_2
import com.fyber.fairbid.pl
import com.fyber.fairbid.sb_2
import com.fyber.fairbid.sdk.mediation.adapter.hyprmx.HyprmxAdapter
import com.fyber.fairbid.sdk.mediation.adapter.ironsource.IronSourceAdapter
import com.fyber.fairbid.to
import com.fyber.fairbid.xi
import com.google.firebase.components.OptionalProvider
import com.google.firebase.inject.Provider
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.D5
import com.inmobi.media.E0
import com.inmobi.media.N4
import com.inmobi.media.P1
import com.inmobi.media.Q6
import com.inmobi.media.V0
import com.inmobi.media.V1
import com.inmobi.media.Xb
import com.inmobi.media.Y9
import com.inmobi.media.g8_2
import com.inmobi.media.h2_2
import com.inmobi.media.rc_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener

import database.SequentialExecutor
import video.PendingAction

/**
 * Runs the action selected by [id] on [receiver] and [data]
 */
class ForwardingRunnable(

    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val data: Any?

) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val listener = receiver as AnalyticsCollector
                val pair = data as Pair<*, *>
                // The pair holds the Int first and the period id second; the id may be null.
                listener.onDrmKeysRemoved(pair.first as Int, pair.second as MediaPeriodId?)
            }
            // Branches 1 and 2 call the listener directly, while branch 3 calls
            // audioTrackInitialized on an event dispatcher instead.
            1 -> (receiver as AudioRendererEventListener).onAudioSinkError(data as Exception)
            2 -> (receiver as AudioRendererEventListener).onAudioTrackInitialized(data as AudioSink.AudioTrackConfig)
            3 -> {
                val config = data as AudioSink.AudioTrackConfig
                val dispatcher = receiver as AudioRendererEventListener.EventDispatcher
                dispatcher.audioTrackInitialized(config)
            }
            4 -> {
                // The window index and period id are read from the dispatcher when run executes.
                val dispatcher = receiver as SessionListener.EventDispatcher
                (data as SessionListener).onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
            5 -> {
                androidx.activity.ViewStateHelpers.failCastIfNotNull(receiver)
                throw NullPointerException()
            }
            // The receiver is not used in this branch.
            6 -> (data as PendingAction).perform()
            7 -> (receiver as VideoRendererEventListener).onVideoCodecError(data as Exception)
            8 -> (receiver as VideoRendererEventListener).onVideoSizeChanged(data as VideoSize)
            9 -> {
                val command = receiver as Runnable
                val executor = data as SequentialExecutor
                // The finally block makes scheduleNext run whether or not the command throws; an
                // exception from the command still leaves run afterwards.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Branches from here, except 19, cast to nullable types, so null values reach the
            // helpers unchanged.
            10 -> com.applovin.impl.sdk.q_2.e(receiver as com.applovin.impl.sdk.q_2?, data as List<*>?)
            11 -> ImageViewUtils.b(receiver as Uri?, data as ImageView?)
            12 -> EventStream.a(receiver as EventStream<*>?, data as EventStream.EventListener<*>?)
            13 -> pl.a(receiver as pl?, data as m1_2?)
            14 -> sb_2.a(receiver as sb_2.a_2?, data as Exception?)
            15 -> HyprmxAdapter.a(receiver as com.fyber.fairbid.d_2.a_2?, data as HyprmxAdapter?)
            16 -> IronSourceAdapter.a(receiver as IronSourceAdapter?, data as com.fyber.fairbid.d_2.a_2?)
            17 -> to.b(receiver as to?, data as SettableFuture<*>?)
            18 -> xi.a(receiver as PAGInterstitialAd?, data as Activity?)
            19 -> {
                // A provider whose delegate is no longer EMPTY fails with IllegalStateException
                // before anything changes.
                val provider = receiver as OptionalProvider
                val delegate = data as Provider?
                if (provider.delegate !== OptionalProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared and the delegate stored under the provider's
                // lock, so another thread synchronizing on the provider sees these changes
                // together; the handler itself is then called outside the lock.
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    current
                }
                // If no handler was set, checkNotNull throws IllegalStateException after the
                // delegate has already been stored.
                checkNotNull(handler).handle(delegate)
            }
            20 -> D5.c(receiver as D5?, data as String?)
            21 -> E0.a(receiver as Context?, data as E0?)
            22 -> Q6.a(receiver as P1?, data as Q6?)
            23 -> V0.a(receiver as Context?, data as V0?)
            24 -> Y9.a(receiver as Function1<*, *>?, data as Y9?)
            25 -> g8_2.z(receiver as g8_2?, data as AdMetaInfo?)
            26 -> h2_2.a(receiver as V1?, data as N4?)
            27 -> com.inmobi.media.q1_2.a(receiver as com.inmobi.media.q1_2?, data as RelativeLayout?)
            28 -> rc_2.a(receiver as rc_2?, data as Xb?)
            else -> InMobiSdk.c(receiver as SdkInitializationListener?, data as String?)
        }
    }
}
