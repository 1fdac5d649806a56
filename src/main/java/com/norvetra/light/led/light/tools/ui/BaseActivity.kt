package com.norvetra.light.led.light.tools.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's own screens; OpenAdsWatcher brings the splash back in front of these.
 */
abstract class BaseActivity : AppCompatActivity()
