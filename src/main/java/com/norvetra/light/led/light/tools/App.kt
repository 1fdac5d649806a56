package com.norvetra.light.led.light.tools

import activitytracker.ActivityStack
import android.app.Application
import app.core.JsonMerger

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        JsonMerger.context = this
        registerActivityLifecycleCallbacks(ActivityStack)
    }
}
