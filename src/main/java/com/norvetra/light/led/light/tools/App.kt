package com.norvetra.light.led.light.tools

import activitytracker.ActivityStack
import android.app.Application
import admanager.AdManagerProvider
import app.ads.listener.AdEventBroadcaster
import app.ads.listener.AdEventDispatcher
import app.ads.listener.AdEventLogger
import app.ads.listener.RequestEventDispatcher
import app.core.JsonMerger
import app.logging.Logger
import app.storage.dao.StorageProvider
import com.norvetra.light.led.light.tools.ads.OpenAdsWatcher
import com.jallazo.source.NativeLayouts
import com.jallazo.source.ironsource.LevelPlaySource
import com.jallazo.source.mintegral.MintegralSource

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        JsonMerger.context = this
        registerActivityLifecycleCallbacks(ActivityStack)
        Logger.plant(Logger.DebugTree())
        AdEventDispatcher.listeners.add(AdEventLogger)
        AdEventBroadcaster.listeners.add(AdEventLogger)
        RequestEventDispatcher.listeners.add(AdEventLogger)
        StorageProvider.init(this)
        AdManagerProvider.instance.init(this)
        OpenAdsWatcher()
        AdManagerProvider.instance.context.run {
            priorityProvider = NativeLayouts
            register(LevelPlaySource)
            register(MintegralSource)
        }
    }
}
