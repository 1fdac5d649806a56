/*
 * setFlash records the steady light's state and switches the torch. startSos cancels any running
 * pattern and starts a main-thread coroutine that loops the SOS table until cancelled. stopSos
 * cancels that coroutine and puts the torch back to the isTorchOn state.
 */
package d8

import android.hardware.camera2.CameraManager
import app.core.AppContext
import app.flash.FlashState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drives the camera's torch: the steady light, and SOS in Morse (on/off times in ms, one 200 ms
 * unit a dot, three a dash, seven between repeats).
 */
object SosController {
    private val SOS = longArrayOf(200, 200, 200, 200, 200, 600, 600, 200, 600, 200, 600, 600, 200, 200, 200, 200, 200, 1400)
    private val state get() = FlashState.instance
    var job: Job? = null

    fun setFlash(on: Boolean) {
        state.isFlashlightOn.value = on
        torch(on)
    }

    fun startSos() {
        job?.cancel()
        state.isSosOn = true
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                for (i in SOS.indices) {
                    // Even indices are on times and odd ones off times, so each round starts lit
                    // and ends with the 1400 ms dark gap.
                    torch(i % 2 == 0)
                    delay(SOS[i])
                }
            }
        }
    }

    fun stopSos() {
        job?.cancel()
        job = null
        // The torch is restored only if SOS was running, so stopSos with no SOS leaves the light
        // as it is.
        if (!state.isSosOn) return
        state.isSosOn = false
        torch(state.isTorchOn)
    }

    private fun torch(on: Boolean) {
        val camera = AppContext.context.getSystemService(CameraManager::class.java)!!
        // Uses the first camera id only, and runCatching swallows any exception from the lookup or
        // the switch.
        runCatching { camera.cameraIdList.firstOrNull()?.let { camera.setTorchMode(it, on) } }
    }
}
