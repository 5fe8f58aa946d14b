package app.tasks

/** Holds the callback that capture progress goes to, until it is reset. */
class CaptureCallbackHolder(private var callback: ProgressCallback?) {
    fun interface ProgressCallback {
        fun onCaptureProcessProgressed(progress: Int)
    }

    fun callback(): ProgressCallback? = callback

    fun reset() {
        callback = null
    }
}
