package runnables

import androidx.concurrent.futures.CallbackToFutureAdapter
import dispatch.CaptureRequestController

/** A deferred step; kind 1 applies the controller's pending capture options, then completes. */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>
) : Runnable {
    override fun run() {
        (target as CaptureRequestController).applyPendingOptions()
        completer.set(null)
    }
}
