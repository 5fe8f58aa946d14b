// Stand-in for a camera capture pipeline (R8-shortened): the control, its capture tasks and result listener.
package z

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.function.Predicate

class y_2 {
    /** The camera control: result listener [h], executor [c], and the capture tasks waiting for a result. */
    class Control(@JvmField val c: Executor) {
        @JvmField val h = ResultListener()
        @JvmField val tasks = CopyOnWriteArraySet<f_2>()

        fun s(task: f_2) {
            tasks.add(task)
        }

        fun onCaptureResult(result: Any?) {
            h.onCaptureResult(result)
            tasks.forEach { it.onCaptureResult(result) }
        }
    }

    /** Completes the completer it is given with the next capture result. */
    class ResultListener {
        private var completer: CallbackToFutureAdapter.Completer<Any?>? = null

        fun e(completer: CallbackToFutureAdapter.Completer<Any?>) {
            this.completer = completer
        }

        fun onCaptureResult(result: Any?) {
            completer?.set(result)
            completer = null
        }
    }

    /** A capture task; its future [b] completes with the first result that passes [check]. */
    class f_2(private val check: Predicate<Any?>) {
        private lateinit var completer: CallbackToFutureAdapter.Completer<Any?>
        @JvmField val b: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { completer = it; "captureTask" }

        fun onCaptureResult(result: Any?) {
            if (check.test(result)) completer.set(result)
        }
    }

    /** The AE pre-capture step; [c] times its wait. */
    class g_2(@JvmField val a: Control, @JvmField val c: ScheduledExecutorService) {
        companion object {
            @JvmField var f: Long = TimeUnit.SECONDS.toNanos(1)
        }
    }

    /** The torch step; [e] times its wait. */
    class h_2(@JvmField val a: Control, @JvmField val e: ScheduledExecutorService) {
        companion object {
            @JvmField var g: Long = TimeUnit.SECONDS.toNanos(1)
        }
    }

    /** A pre-capture in flight; [b] flags that it is under way. */
    class a_2(@JvmField val a: Control, @JvmField val b: Flags) {
        class Flags {
            @JvmField var b = false
        }
    }
}
