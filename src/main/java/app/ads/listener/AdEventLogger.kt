/*
 * Writes ad load, display, payment, bidding, action and initialization events to the log under the
 * AdsProvider tag, setting the tag before every write. Normal events and successes are logged at
 * info level, while failures and cache drops are logged at debug. Ad items are formatted through
 * ReadableAdItem, which adds the cache age measured when the line is logged. The object keeps no
 * state of its own.
 */
package app.ads.listener

import app.ads.result.AdResult as ActionResult
import adrequest.AdAction
import x4.LoadRequest
import app.logging.Logger
import cache.DropReason
import com.jallazo.item.ReadableAdItem
import config.AdConfig
import config.AdIdConfig
import v4.AdItem
import v4.AdStatus
import source.AdSource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object AdEventLogger : AdEventListener, RequestEventListener, AdInitListener {
    override fun onAdRequested(info: AdLoadInfo?) {
        Logger.tag("AdsProvider")
        Logger.info("onAdLoading AD from $info")
    }

    override fun onAdDisplayed(item: ReadableAdItem?, elapsed: Long) {
        Logger.tag("AdsProvider")
        // The elapsed count is in milliseconds, and converting it to a Duration prints it
        // readably, so 1500 becomes 1.5s.
        Logger.info("onAdLoaded ${item?.toLogString()}, elapsed=${elapsed.toDuration(DurationUnit.MILLISECONDS)}")
    }

    override fun onAdImpression(item: AdItem) {
        Logger.tag("AdsProvider")
        Logger.info("onAdImpression ${item.toLogString()}")
    }

    override fun onAdClicked(item: AdItem) {
        Logger.tag("AdsProvider")
        Logger.info("onAdClicked ${item.toLogString()}")
    }

    override fun onAdShowResult(item: AdItem, ex: ActionResult.AdFailure<*>?) {
        // A null failure returns before any logging, so only failed shows produce a line, at debug
        // level.
        ex ?: return
        Logger.tag("AdsProvider")
        Logger.debug("onAdFailedToShow ${item.toLogString()}, error=$ex")
    }

    override fun onAdClosed(item: AdItem) {
        Logger.tag("AdsProvider")
        Logger.info("onAdDismissed ${item.toLogString()}")
    }

    override fun onAdRewarded(item: AdItem) {
        Logger.tag("AdsProvider")
        Logger.info("onAdRewarded ${item.toLogString()}")
    }

    override fun onAdPaid(adPaid: PaidAdEvent) {
        Logger.tag("AdsProvider")
        // The run block appends revenue and currency after the event text, for example onAdPaid
        // ..., revenue=0.02, currency=USD.
        Logger.info(
            "onAdPaid ${adPaid.toLogString()}".run { "$this, revenue=${adPaid.revenue}, currency=${adPaid.currency}" })
    }

    override fun onAdDropped(item: AdItem, drop: DropReason) {
        Logger.tag("AdsProvider")
        Logger.debug("drop cache by $drop ${item.toLogString()}")
    }

    override fun onAdLoadResult(loadInfo: AdLoadInfo, result: ActionResult.AdFailure<*>?, elapsed: Long) {
        // As with show results, a null failure ends the call silently, so only failed loads are
        // logged, along with their elapsed time.
        result ?: return
        Logger.tag("AdsProvider")
        Logger.debug("onAdFailedToLoad $loadInfo, $result, ${elapsed.toDuration(DurationUnit.MILLISECONDS)}")
    }

    override fun onAdStatusChanged(status: AdStatus) {
        Logger.tag("AdsProvider")
        Logger.info("onAdShowed $status")
    }

    override fun onSceneBidden(trackId: Long, request: LoadRequest, bidden: Boolean, elapsed: Long) {
        Logger.tag("AdsProvider")
        Logger.info(
            "onSceneBidden ${AdScene.describe(request.scene)}, bidden=$bidden, elapsed=${elapsed.toDuration(DurationUnit.MILLISECONDS)}")
    }

    override fun onActionStart(scene: String, action: AdAction?) {
        Logger.tag("AdsProvider")
        Logger.info("onAdActionStart-$action ${AdScene.describe(scene)}")
    }

    override fun onActionResult(scene: String, action: AdAction, result: ActionResult<*>) {
        // A success value that is an AdItem uses the readable item form. Other success values and
        // all failures fall back to toString, so a failure reads as AdFailure(code, message).
        val data = when (result) {
            is ActionResult.AdSuccess -> {
                val value = result.value
                if (value is AdItem) value.toLogString() else value.toString()
            }
            else -> result.toString()
        }
        val message =
            "onAdActionEnd=$action ${AdScene.describe(scene)}, $data"
        // AdResult has only these two subclasses, so exactly one of the two branches writes the
        // message.
        if (result is ActionResult.AdSuccess) {
            Logger.tag("AdsProvider")
            Logger.info(message)
        }
        if (result is ActionResult.AdFailure) {
            Logger.tag("AdsProvider")
            Logger.debug(message)
        }
    }

    override fun onSceneBidding(trackId: Long, request: LoadRequest, config: AdConfig, ids: List<AdIdConfig>) {
        // Each id config is printed through toString, joined with commas and wrapped in brackets,
        // so two configs give [a, b] and an empty list gives [].
        val source = ids.joinToString(prefix = "[", postfix = "]") {
            it.toString()
        }
        Logger.tag("AdsProvider")
        Logger.info(
            "onSceneBidding ${AdScene.describe(request.scene)}, mode=${config.mode}, ids=${source}")
    }

    override fun onInitialized(network: AdNetwork, result: InitResult, elapsed: Duration) {
        // A success adds no suffix, and a failure appends its Err text, for example ,
        // err=Err(timeout).
        val err = when (result) {
            is InitResult.Success -> ""
            is InitResult.Failure -> ", err=$result"
        }
        if (result is InitResult.Success) {
            Logger.tag("AdsProvider")
            Logger.info("onInitialized($network) $elapsed$err")
        } else {
            Logger.tag("AdsProvider")
            Logger.debug("onInitialized($network) $elapsed$err")
        }
    }

    override fun onSourceInitialize(source: AdSource) {
        Logger.tag("AdsProvider")
        Logger.info("onSourceInitialize(${source.name})")
    }

    override fun onSourceInitialized(source: AdSource, result: InitResult, elapsed: Duration) {
        // An empty success message adds nothing and a non-empty one becomes , (message), while a
        // failure appends its Err(message) form.
        val extra = when (result) {
            is InitResult.Success -> {
                val message = result.message
                if (message.isEmpty()) "" else ", ($message)"
            }
            is InitResult.Failure -> ", $result"
        }
        val name = source.name
        if (result is InitResult.Success) {
            Logger.tag("AdsProvider")
            Logger.info("onSourceInitialized($name)$extra, $elapsed")
        } else {
            Logger.tag("AdsProvider")
            Logger.debug("onSourceInitialized($name)$extra, $elapsed")
        }
    }

    override fun onInitialize(network: AdNetwork) {
        Logger.tag("AdsProvider")
        Logger.info("onInitialize($network)")
    }

    /**
     * Wrapping each AdItem in ReadableAdItem gives every item-based log line the same format, from
     * the formatter below.
     */
    private fun AdItem.toLogString() = ReadableAdItem(this).toLogString()

    /**
     * Readable description of an ad item with its cache age, used in log lines.
     */
    private fun ReadableAdItem.toLogString(): String {
        val builder = StringBuilder()
        builder.append("AdItem.$type(")
        builder.append("source=$source")
        // Mediation is printed only when it differs from source, and the unit id only when it is
        // non-empty.
        if (source != mediation) {
            builder.append(", mediation=$mediation")
        }
        if (mediationUnitId.isNotEmpty()) {
            builder.append(", mediationUnitId=$mediationUnitId")
        }
        // Cache age is read from the current clock at log time, so an item with timestamp T that
        // is logged 30000 ms later shows cached=30s.
        return builder.append(", value=$value")
            .append(", status=$status)")
            .append(", cacheAtMillis=${loadInfo.timestamp}")
            .append(", cached=${(System.currentTimeMillis() - loadInfo.timestamp).toDuration(DurationUnit.MILLISECONDS)}")
            .append(", loadInfo=$loadInfo")
            .toString()
    }
}
