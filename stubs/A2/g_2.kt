// Stand-in for shortened helpers: wraps a host API's result for its reply; runs a handler on a job's completion.
package A2

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

object g_2 {
    @JvmStatic
    fun M(value: Any?): List<Any?> = listOf(value)

    /** Runs [handler] once [job] completes. */
    @JvmStatic
    fun I(job: Job, handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)
}
