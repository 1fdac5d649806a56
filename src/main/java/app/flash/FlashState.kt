package app.flash

import androidx.lifecycle.MutableLiveData

/**
 * The light's state: the steady torch, and whether the SOS pattern runs.
 */
class FlashState private constructor() {
    val isFlashlightOn = MutableLiveData(false)
    /**
     * A null LiveData value counts as off.
     */
    val isTorchOn: Boolean get() = isFlashlightOn.value == true
    var isSosOn = false

    companion object {
        @JvmField
        val instance = FlashState()
    }
}
