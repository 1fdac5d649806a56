/*
 * Checks that the main screen shows its notification-permission dialog only when notifications are
 * disabled. Either dialog button closes it, and only the primary one opens the app's notification
 * settings. A second test checks that creating FlashService sends one statistics report, to the
 * /cleaner path. main() walks from the launcher to the main screen and idles the looper, so the
 * dialog fragment's transaction has run before the fragment is looked up by its tag.
 */
package com.norvetra.light.led.light.tools

import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import app.ui.main.NotifyPermissionDialog
import com.norvetra.light.led.light.tools.ui.LauncherActivity
import com.norvetra.light.led.light.tools.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's notification permission dialog, and the notification bar's status report. */
@RunWith(RobolectricTestRunner::class)
class UiMainTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun main(): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The cast to a nullable type gives null when no fragment holds the tag.
     */
    private fun dialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("notify_permission") as NotifyPermissionDialog?

    @Test
    fun dialogShowsWhenThePermissionIsMissingAndItsButtonsCloseIt() {
        // Notifications are enabled by default, so no dialog appears; disabling them affects every
        // main screen built afterwards.
        assertNull(dialog(main()))
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        val first = main()
        val allow = dialog(first)!!
        assertTrue(allow.dialog!!.isShowing)
        allow.mBinding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog(first))
        // The primary button leads to the system's app notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(first).nextStartedActivity.action)

        val second = main()
        dialog(second)!!.mBinding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog(second))
        // The secondary button only closes the dialog and starts no activity.
        assertNull(shadowOf(second).nextStartedActivity)
    }

    @Test
    fun notificationServiceReportsTheNotificationBarStatus() {
        // Reports are redirected before the service is created, so the report it sends reaches the
        // recording server.
        val reports = UiReports()
        val intent = shadowOf(main()).nextStartedService
        // Android 14 refuses startForeground to a service of a target of 34 or more without a foreground service type.
        val info = app.packageManager.getServiceInfo(intent.component!!, 0)
        assertTrue(info.applicationInfo.targetSdkVersion < 34 || info.foregroundServiceType != 0)
        Robolectric.buildService(FlashService::class.java, intent).create()
        reports.drain()
        // drain() waits until the report has been received and the dispatcher is idle; /cleaner is
        // the path UiReports appends to the server's URL.
        assertEquals("/cleaner", reports.server.requests.single().path)
    }
}
