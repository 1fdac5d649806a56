package com.norvetra.light.led.light.tools

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import app.flash.FlashState
import app.notification.NotificationBarStatus
import app.notification.NotificationFactory
import d8.SosController

/**
 * Shows the persistent torch notification and acts on its buttons and on "action_cancel_sos".
 */
class FlashService : Service() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = FlashState.instance
            when (intent.action) {
                ACTION_FLASH -> {
                    val on = !state.isTorchOn
                    SosController.stopSos()
                    SosController.setFlash(on)
                }
                ACTION_SOS -> if (state.isSosOn) {
                    SosController.stopSos()
                } else {
                    SosController.setFlash(false)
                    SosController.startSos()
                }
                else -> SosController.stopSos()
            }
            getSystemService(NotificationManager::class.java)!!.notify(NOTIFICATION_ID, NotificationFactory.buildNotification())
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(ACTION_FLASH).apply {
            addAction(ACTION_SOS)
            addAction(ACTION_CANCEL_SOS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(receiver, filter)
        startForeground(NOTIFICATION_ID, NotificationFactory.buildNotification())
        NotificationBarStatus.logStatus()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val NOTIFICATION_ID = 8887
        const val ACTION_FLASH = "action_update_flash_status"
        const val ACTION_SOS = "action_update_sos_status"
        const val ACTION_CANCEL_SOS = "action_cancel_sos"

        /** Stops every running pattern. */
        @JvmStatic
        fun stopAll() = SosController.stopSos()
    }
}
