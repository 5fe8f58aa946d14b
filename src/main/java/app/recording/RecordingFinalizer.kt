package app.recording

/** Told once a recording is finalized, with its error code (0 for none). */
fun interface RecordingFinalizer {
    fun onFinalized(error: Int)
}
