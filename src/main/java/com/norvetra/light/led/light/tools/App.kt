package com.norvetra.light.led.light.tools

import activitytracker.ActivityStack
import android.app.Application
import admanager.AdManagerProvider
import app.ads.listener.AdEventBroadcaster
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdEventLogger
import app.ads.listener.RequestEventDispatcher
import app.core.AppContext
import app.logging.Logger
import app.storage.dao.StorageProvider
import app.storage.dao.AdEventRecorder
import app.storage.dao.AdLoader
import engine.SdkConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sirius.ads.SiriusAdReporter
import sirius.ads.SiriusInitializer
import com.norvetra.light.led.light.tools.ads.OpenAdsWatcher
import com.jallazo.source.NativeLayouts
import com.jallazo.source.ironsource.LevelPlaySource
import com.jallazo.source.mintegral.MintegralSource

class App : Application() {
    /** The Sirius client's start, begun in [onCreate]. */
    lateinit var sirius: Job

    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        registerActivityLifecycleCallbacks(ActivityStack)
        Logger.plant(Logger.DebugTree())
        AdEventDispatcher.listeners.add(AdEventLogger)
        AdEventBroadcaster.listeners.add(AdEventLogger)
        RequestEventDispatcher.listeners.add(AdEventLogger)
        SiriusAdReporter()
        AdEventDispatcher.listeners.add(AdEventRecorder)
        RequestEventDispatcher.listeners.add(AdEventRecorder)
        StorageProvider.init(this)
        AdManagerProvider.instance.init(this)
        OpenAdsWatcher()
        AdManagerProvider.instance.context.run {
            layoutProvider = NativeLayouts
            register(LevelPlaySource)
            register(MintegralSource)
        }
        sirius = startSirius()
    }

    /**
     * Starts the Sirius client on the ad code's scope with the access token and channel of the ad
     * config's settings; a failed init is only logged. It runs in the caller up to the init that the
     * client posts to the main thread.
     */
    fun startSirius() = AdManagerProvider.instance.context.launch(start = CoroutineStart.UNDISPATCHED) {
        AdLoader.readConfig(this@App)
        val settings = AdManagerProvider.instance.context.settings
        SiriusInitializer.initialize(SdkConfig(this@App, settings.optString("sirius_access_token"), settings.optString("sirius_channel")))
    }
}
