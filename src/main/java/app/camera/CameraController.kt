/*
 * Holds a camera's open and close state and its pending flags in plain fields. tryOpen only logs
 * and moves to OPENING, finishClose settles a close, and errorToString gives error codes their
 * names.
 */
package app.camera

import android.util.Log

/** The camera's open and close state, as the deferred close reads it. */
class CameraController(@JvmField val errorListener: ErrorListener) {
    fun interface ErrorListener {
        fun notifyError()
    }

    enum class State { INITIALIZED, CLOSING, OPENING, OPENED, CONFIGURED, RELEASING, RELEASED, REOPENING }

    @JvmField var state = State.INITIALIZED
    @JvmField var configAndClosePending = false
    @JvmField var closePending = false
    @JvmField var errorCode = 0
    @JvmField val pendingSessions = LinkedHashSet<Any>()

    fun debugLog(message: String, throwable: Throwable?) {
        Log.d("CameraController", message, throwable)
    }

    fun tryOpen(fromScheduledRetry: Boolean) {
        debugLog("Opening camera, scheduled retry: $fromScheduledRetry", null)
        state = State.OPENING
    }

    fun finishClose() {
        // A close during release ends in RELEASED; a close from any other state goes back to
        // INITIALIZED.
        state = if (state == State.RELEASING) State.RELEASED else State.INITIALIZED
    }

    companion object {
        /** The name of a CameraDevice.StateCallback error code. */
        @JvmStatic
        fun errorToString(code: Int): String = when (code) {
            // Codes outside 0 to 5, negative ones included, fall through to UNKNOWN ERROR.
            0 -> "ERROR_NONE"
            1 -> "ERROR_CAMERA_IN_USE"
            2 -> "ERROR_MAX_CAMERAS_IN_USE"
            3 -> "ERROR_CAMERA_DISABLED"
            4 -> "ERROR_CAMERA_DEVICE"
            5 -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}
