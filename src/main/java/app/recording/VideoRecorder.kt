/*
 * Tracks a video recorder's state and the recording that waits for the camera. createRequest moves
 * the pending recording to active and resets the state to IDLING. startRecording then sets
 * RECORDING or PAUSED under the lock, and finalizeRecording passes an error code to the finalizer.
 */
package app.recording

/** The recorder's state: a pending recording waits here until the camera can start it. */
class VideoRecorder(@JvmField var cameraState: CameraState.Type) {
    enum class State { IDLING, PENDING_RECORDING, PENDING_PAUSED, RECORDING, PAUSED }

    class RecordingRequest(@JvmField val recording: Any, @JvmField val fromState: State)

    @JvmField val lock = Any()
    @JvmField var state = State.IDLING
    @JvmField var pendingRecording: Any? = null
    @JvmField var pendingFinalizer: RecordingFinalizer? = null
    @JvmField var activeRecording: Any? = null
    @JvmField var needsReset = false

    fun clearPending() {
        pendingRecording = null
        state = State.IDLING
    }

    /** Makes the pending recording the active one. */
    fun createRequest(state: State): RecordingRequest {
        // Throws NullPointerException when nothing is pending. The request is built before
        // clearPending nulls the pending recording, and it records the state parameter, not the
        // field that clearPending resets.
        val request = RecordingRequest(pendingRecording!!, state)
        activeRecording = pendingRecording
        clearPending()
        return request
    }

    fun startRecording(request: RecordingRequest, paused: Boolean) {
        synchronized(lock) {
            // The paused flag alone picks the state; the request isn't read.
            state = if (paused) State.PAUSED else State.RECORDING
        }
    }

    fun finalizeRecording(finalizer: RecordingFinalizer, error: Int) {
        finalizer.onFinalized(error)
    }
}
