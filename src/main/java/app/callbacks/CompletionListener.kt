package app.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] with the task once it completes (kind 2). */
class CompletionListener<T>(private val continuation: CancellableContinuation<Any?>, @JvmField val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        continuation.resumeWith(Result.success(task))
    }
}
