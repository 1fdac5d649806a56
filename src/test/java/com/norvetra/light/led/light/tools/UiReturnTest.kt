package com.norvetra.light.led.light.tools

import androidx.startup.InitializationProvider
import android.os.Looper
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Back from the background, the app opens its launcher (splash) again. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own, a fresh process: the process lifecycle (AppInitializer, ProcessLifecycleOwner
// and its count of started activities) is set up once per process.
@Config(instrumentedPackages = ["activitytracker"])
class UiReturnTest {

    @Test
    fun returnFromTheBackgroundOpensTheLauncher() {
        // The platform starts the process's lifecycle through the manifest's startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.norvetra.light.led.light.tools.androidx-startup")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        launcher.pause().stop().destroy()
        assertNull(shadowOf(main.get()).nextStartedActivity)

        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LauncherActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }
}
