/*
 * Exercises the torch and SOS buttons of the persistent notification, and the main screen's mode
 * switch, against Robolectric's camera shadow. Setup registers camera "0", resets SosController
 * and FlashPrefs, and launches the launcher and main screen. It then creates FlashService from the
 * service intent the main screen started, and that service posts the notification. Buttons are
 * clicked on real views inflated from the notification's big content view, and each click is
 * followed by idling the main looper. The torch mode, the shared FlashState and the button icons
 * are checked only after that.
 */
package com.norvetra.light.led.light.tools

import android.app.Notification
import android.app.NotificationManager
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.flash.FlashState
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import d8.FlashPrefs
import d8.SosController
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager

/** The torch and SOS through the persistent notification, and the main screen's mode switch. */
@RunWith(RobolectricTestRunner::class)
class UiFlashTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The torch mode this shadow keeps for camera "0" stands for the physical torch in every
     * assertion.
     */
    private val camera = Shadow.extract<ShadowCameraManager>(app.getSystemService(CameraManager::class.java))
    private val state = FlashState.instance
    private lateinit var main: MainActivity
    private lateinit var reports: UiReports

    @Before
    fun launch() {
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // SosController and FlashPrefs hold their state between tests, so SOS is stopped, the
        // torch turned off and the mode switch cleared before each launch.
        SosController.stopSos()
        SosController.setFlash(false)
        FlashPrefs.isEnabled = false
        // UiReports is created before the service, so the service's report goes to the recording
        // server and is drained after the test.
        reports = UiReports()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The start of FlashService is captured from the application shadow instead of being run,
        // so the test creates the service itself.
        val service = shadowOf(app).nextStartedService
        assertEquals(FlashService::class.java.name, service.component!!.className)
        Robolectric.buildService(FlashService::class.java, service).create()
    }

    @After
    fun drainReports() = reports.drain()

    /**
     * single() fails if the service posted no notification or more than one.
     */
    private fun notification(): Notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /**
     * The notification is read again on every call, so an icon check after a click sees the latest
     * post.
     */
    private fun button(id: Int): ImageView =
        notification().bigContentView.apply(app, FrameLayout(app)).findViewById<ImageView>(id)!!

    private fun click(id: Int) {
        button(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * createdFromResId gives the drawable resource the icon was made from, so icons are compared
     * by resource id.
     */
    private fun icon(id: Int) = shadowOf(button(id).drawable).createdFromResId

    private val torch get() = camera.getTorchMode("0")

    @Test
    fun torchButtonTurnsTheTorchOnAndOff() {
        assertEquals(R.drawable.nh, icon(R.id.qt))
        click(R.id.qt)
        assertTrue(torch)
        assertTrue(main.mFlashModel.isFlashlightOn.value!!)
        assertEquals(R.drawable.ni, icon(R.id.qt))
        click(R.id.qt)
        assertFalse(torch)
        assertEquals(R.drawable.nh, icon(R.id.qt))
    }

    @Test
    fun sosButtonStartsAndStopsSos() {
        assertEquals(R.drawable.nj, icon(R.id.qu))
        click(R.id.qu)
        assertTrue(state.isSosOn)
        assertEquals(R.drawable.nk, icon(R.id.qu))
        assertTrue(torch)
        // SOS blinks the torch on the looper's clock: it is on right after the click, off 200 ms
        // later and on again after another 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(torch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(torch)
        click(R.id.qu)
        assertFalse(state.isSosOn)
        assertEquals(R.drawable.nj, icon(R.id.qu))
        // Five seconds of looper time after SOS stops, the torch is still off, so no blink was
        // left scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(torch)
    }

    @Test
    fun modeSwitchWithTheLightOn() {
        val toggle = main.binding.toggleButton
        // With the torch lit, switching the mode on turns the torch off and sets both
        // FlashPrefs.isEnabled and the toggle's activated state.
        click(R.id.qt)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FlashPrefs.isEnabled)
        assertTrue(toggle.isActivated)
        assertFalse(torch)
        click(R.id.qt)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(FlashPrefs.isEnabled)
        assertTrue(torch)
        // With SOS running, one more switch stops SOS, clears main.canceller and brings back the
        // idle SOS icon.
        click(R.id.qu)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(state.isSosOn)
        assertNull(main.canceller)
        assertEquals(R.drawable.nj, icon(R.id.qu))
    }
}
