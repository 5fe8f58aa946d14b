package dispatch

import java.util.concurrent.Executor

/** Capture request options: those added wait in [pendingOptions] until applied on [executor]. */
class CaptureRequestController(@JvmField val executor: Executor) {
    @JvmField val pendingOptions = LinkedHashMap<String, Any?>()
    @JvmField val appliedOptions = LinkedHashMap<String, Any?>()

    fun applyPendingOptions() {
        appliedOptions.putAll(pendingOptions)
        pendingOptions.clear()
    }
}
