// Stand-in for Play services tasks: a task that completes once, with a result, an exception or cancelled.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

open class Task<T> {
    private val listeners = ArrayList<Pair<Executor, OnCompleteListener<T>>>()
    private var value: T? = null
    var exception: Exception? = null
        private set
    var isComplete = false
        private set
    var isCanceled = false
        private set
    val isSuccessful: Boolean
        get() = isComplete && !isCanceled && exception == null

    /** The result; throws when the task failed or is not complete. */
    val result: T
        get() {
            // A cancelled task gives null here, where Play services throws CancellationException,
            // and a failure throws a plain RuntimeException, not RuntimeExecutionException.
            check(isComplete) { "Task is not yet complete" }
            exception?.let { throw RuntimeException(it) }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

    /**
     * Play services completes a task through TaskCompletionSource instead.
     */
    fun setResult(result: T) = complete { value = result }

    fun setException(e: Exception) = complete { exception = e }

    fun cancel() = complete { isCanceled = true }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> {
        val now = synchronized(this) { isComplete.also { if (!it) listeners.add(executor to listener) } }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    private fun complete(set: () -> Unit) {
        val waiting = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            set()
            isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { (executor, listener) -> executor.execute { listener.onComplete(this) } }
    }
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
