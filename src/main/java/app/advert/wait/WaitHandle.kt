package app.advert.wait

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import app.ads.listener.AdScene
import app.ads.result.AdResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * One wait for an ad: ending it cancels the wait and completes it with a failure; it ends by
 * itself when the owner is destroyed.
 */
class WaitHandle(
    private val job: Job,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val result: CompletableDeferred<AdResult<*>>,
    private val scene: String
) {
    /**
     * Only ON_DESTROY ends the wait; other lifecycle events leave it running.
     */
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    fun watch() {
        owner.lifecycle.addObserver(observer)
        // However the result completes, the observer is removed then, so it does not outlive the
        // wait.
        result.invokeOnCompletion { owner.lifecycle.removeObserver(observer) }
    }

    fun cancel() {
        // complete takes effect only once, so cancelling after a result is set keeps that result.
        job.cancel()
        result.complete(AdResult.AdFailure<Nothing>(307, "${AdScene.describe(scene)} wait cancelled, min state $minState"))
    }
}

/** Success once the owner is at least [minState]; a failure if it is destroyed first. */
suspend fun withState(scene: String, owner: LifecycleOwner, minState: Lifecycle.State): AdResult<Unit> = try {
    // Suspends until the owner reaches minState. If the owner is destroyed first, withStateAtLeast
    // throws LifecycleDestroyedException.
    owner.lifecycle.withStateAtLeast(minState) { AdResult.AdSuccess(Unit) }
} catch (e: LifecycleDestroyedException) {
    AdResult.AdFailure(306, "${AdScene.describe(scene)} is destroyed")
}
