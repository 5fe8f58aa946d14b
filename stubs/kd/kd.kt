// Stand-in for kotlinx.coroutines' timeout internals (R8-shortened), built on its public Job and Delay.
package kd

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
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
import kotlinx.coroutines.SupervisorJob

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

/**
 * The coroutine a timed block runs in: [e] ms, resuming [d]; cancelled by [run] when time runs out.
 * Its job hangs under the caller's through a supervisor link, so the caller's cancellation reaches
 * the block while a failure goes to the caller as the result, not to the caller's job.
 */
class L0_2<U, T> private constructor(
    @JvmField val e: Long,
    @JvmField val d: Continuation<U>,
    private val job: CompletableJob
) : Job by job, CoroutineScope, Continuation<T>, Runnable {
    constructor(e: Long, d: Continuation<U>) : this(e, d, SupervisorJob(d.context[Job]).let { link -> Job(link).also { link.complete() } })

    @Volatile private var timeout: K0_2? = null

    @JvmField val c: CoroutineContext = d.context + job
    override val context: CoroutineContext get() = c
    override val coroutineContext: CoroutineContext get() = c

    override fun run() {
        val exception = K0_2("Timed out waiting for $e ms", this)
        timeout = exception
        job.cancel(exception)
    }

    /**
     * Completes once with the block's [state]; gives the final state, or [v0_2.b] while children run.
     * The final state is decided when the job completes: the block's own failure, else a child's,
     * else the timeout if it fired, else the job's cancellation, else the block's value.
     */
    fun N(state: Any?): Any? {
        if (state is v_2) job.completeExceptionally(state.a) else job.complete()
        val pending = AtomicReference<Any?>(v0_2.b)
        job.invokeOnCompletion { cause ->
            val failure = (state as? v_2)?.a?.takeUnless { it is kotlinx.coroutines.CancellationException }
                ?: cause?.takeUnless { it is kotlinx.coroutines.CancellationException } ?: timeout ?: cause
            val final = if (failure != null) v_2(false, failure) else state
            // Completed at once: N gives the state; else the caller is resumed here.
            if (!pending.compareAndSet(v0_2.b, final)) resumeOuter(final)
        }
        return if (pending.compareAndSet(v0_2.b, null)) v0_2.b else pending.get()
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
