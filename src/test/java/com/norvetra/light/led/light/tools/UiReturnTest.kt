package com.norvetra.light.led.light.tools

import androidx.startup.InitializationProvider
import android.os.Looper
import activitytracker.ActivityStack
import com.norvetra.light.led.light.tools.led.LedActivity
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Back from the background, the app opens its launcher (splash) again, which returns the user to the screen they left. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own, a fresh process: the process lifecycle (AppInitializer, ProcessLifecycleOwner
// and its count of started activities) is set up once per process.
@Config(instrumentedPackages = ["activitytracker"])
class UiReturnTest {

    @Test
    fun returnFromTheBackgroundOpensTheLauncherWhichLeavesTheLedScreenInFront() {
        // The platform starts the process's lifecycle through the manifest's startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.norvetra.light.led.light.tools.androidx-startup")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        // With the launcher destroyed, only the main and LED screens are left to track.
        launcher.pause().stop().destroy()
        // On a first launch the main screen starts nothing further.
        assertNull(shadowOf(main.get()).nextStartedActivity)
        main.get().binding.btnLed.performClick()
        val led = Robolectric.buildActivity(LedActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        // The main screen stops under the LED screen, as it would in a real task.
        main.pause().stop()

        // With every activity stopped the process counts as in the background. A second of looper
        // time lets ProcessLifecycleOwner's delayed stop event fire.
        led.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Bringing the LED screen back is the return from the background.
        led.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The splash is started through the main screen.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, intent.component!!.className)
        // Started over the task's screens, the splash is not the task's root.
        val again = Robolectric.buildActivity(LauncherActivity::class.java, intent).also { shadowOf(it.get()).setIsTaskRoot(false) }.setup()
        assertNull(shadowOf(again.get()).nextStartedActivity)
        // Not the task root, the splash finishes without starting anything.
        assertTrue(again.get().isFinishing)
        again.destroy()
        // The tracked stack holds main then LED, in start order, and no launcher.
        assertEquals(listOf(main.get(), led.get()), ActivityStack.activities.map { it.get() })
    }
}
