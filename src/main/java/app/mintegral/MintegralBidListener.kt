/*
 * Turns the bid manager's callbacks into a Kotlin Result for MintegralLoader.loadBidToken. A
 * non-null response becomes a success. An SDK failure or a null response becomes a failure whose
 * IllegalArgumentException message names the cause.
 */
package app.mintegral

import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidResponsed
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MintegralBidListener(
    private val cont: CancellableContinuation<Result<BidResponsed>>
) : BidListennning {
    override fun onFailed(msg: String?) {
        cont.resume(
            Result.failure(
                IllegalArgumentException(msg ?: "BID_TOKEN_ERROR")
            )
        )
    }

    override fun onSuccessed(responsed: BidResponsed?) {
        if (responsed != null) {
            cont.resume(Result.success(responsed))
        } else {
            cont.resume(Result.failure(IllegalArgumentException("BID_TOKEN_IS_NULL")))
        }
    }
}
