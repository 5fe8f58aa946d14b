package app.callbacks

import com.google.common.util.concurrent.ListenableFuture

/** An asynchronous function: the future of its result for [o]. */
fun interface Callback {
    fun apply(o: Any?): ListenableFuture<*>
}
