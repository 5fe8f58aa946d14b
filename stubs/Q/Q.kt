// Stand-in for camera future helpers (R8-shortened): an async function and a resolver that waits with a timeout.
package Q

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

fun interface a_2<I, O> {
    fun apply(input: I): ListenableFuture<out O>
}

/** Completes with [future]'s result, or with null once [millis] have passed on [scheduler]. */
class e_2(
    @JvmField val future: ListenableFuture<Any?>,
    @JvmField val scheduler: ScheduledExecutorService,
    @JvmField val millis: Long
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: Exception) {
                completer.setException(e.cause ?: e)
            }
        }, app.tasks.DirectExecutor.INSTANCE)
        scheduler.schedule({ completer.set(null) }, millis, TimeUnit.MILLISECONDS)
        return "waitForCaptureResult"
    }
}
