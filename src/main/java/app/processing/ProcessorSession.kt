package app.processing

/** A processing session: finished once, or released with its connection. */
open class ProcessorSession {
    @JvmField var closed = false
    @JvmField var released = false

    open fun finish() {
        closed = true
    }

    fun release() {
        released = true
        closed = true
    }
}
