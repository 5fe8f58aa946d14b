package app.flow

/** Takes the values that a flow emits. */
fun interface Collector {
    suspend fun emit(value: Any?)
}
