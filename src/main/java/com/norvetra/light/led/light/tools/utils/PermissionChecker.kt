package com.norvetra.light.led.light.tools.utils

import androidx.core.app.NotificationManagerCompat
import app.core.AppContext

object PermissionChecker {
    /** Whether the app may post its notifications (on Android 13 and later, POST_NOTIFICATIONS). */
    @JvmStatic
    fun hasPermission() = NotificationManagerCompat.from(AppContext.context).areNotificationsEnabled()
}
