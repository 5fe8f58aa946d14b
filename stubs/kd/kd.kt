// Stand-in for kotlinx.coroutines' timeout internals (R8-shortened), built on its public Job and Delay.
package kd

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** A failed completion state; [a] is its cause. */
class v_2(@JvmField val handled: Boolean, @JvmField val a: Throwable)

object v0_2 {
    /** Completion waits for children. */
    @JvmField val b = Any()

    @JvmStatic
    fun d(state: Any?): Any? = state
}

/** The timeout of [a]. */
class K0_2(message: String, @JvmField val a: Job?) : kotlinx.coroutines.CancellationException(message)

/** Disposes [handle] once the job completes. */
class a0_2(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

/** The context's delay: its dispatcher's where it has one, else a shared timer thread. */
@OptIn(InternalCoroutinesApi::class)
class O_2 private constructor(private val delay: Delay?) {
    fun N(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        delay?.let { return it.invokeOnTimeout(timeMillis, block, context) }
        val future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposableHandle { future.cancel(false) }
    }

    companion object {
        private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "timeout").apply { isDaemon = true } }

        @JvmStatic
        fun c(context: CoroutineContext) = O_2(context[ContinuationInterceptor] as? Delay)
    }
}

/** The coroutine a timed block runs in: [e] ms, resuming [d]; cancelled by [run] when time runs out. */
class L0_2<U, T> private constructor(
    @JvmField val e: Long,
    @JvmField val d: Continuation<U>,
    private val job: CompletableJob
) : Job by job, CoroutineScope, Continuation<T>, Runnable {
    constructor(e: Long, d: Continuation<U>) : this(e, d, Job(d.context[Job]))

    @Volatile private var timeout: K0_2? = null

    @JvmField val c: CoroutineContext = d.context + job
    override val context: CoroutineContext get() = c
    override val coroutineContext: CoroutineContext get() = c

    override fun run() {
        val exception = K0_2("Timed out waiting for $e ms", this)
        timeout = exception
        job.cancel(exception)
    }

    /** Completes once with [state]; gives the final state, or [v0_2.b] while children run. */
    fun N(state: Any?): Any? {
        val cause = timeout
        val final = if (cause != null && (state !is v_2 || state.a is kotlinx.coroutines.CancellationException)) v_2(false, cause) else state
        // A scoped coroutine: its failure goes to the caller, not to the parent job.
        if (final is v_2) job.cancel(final.a as? kotlinx.coroutines.CancellationException ?: kotlinx.coroutines.CancellationException("Failed", final.a)) else job.complete()
        if (job.isCompleted) return final
        job.invokeOnCompletion { resumeOuter(final) }
        return v0_2.b
    }

    override fun resumeWith(result: Result<T>) {
        val state = N(result.fold({ it }, { v_2(false, it) }))
        if (state !== v0_2.b) resumeOuter(state)
    }

    @Suppress("UNCHECKED_CAST")
    private fun resumeOuter(state: Any?) {
        d.intercepted().resumeWith(if (state is v_2) Result.failure(state.a) else Result.success(state as U))
    }
}
