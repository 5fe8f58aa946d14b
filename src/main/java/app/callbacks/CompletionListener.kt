package app.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] with the task once it completes (kind 2). */
class CompletionListener(private val continuation: CancellableContinuation<Any?>, @JvmField val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        continuation.resumeWith(Result.success(task))
    }
}
