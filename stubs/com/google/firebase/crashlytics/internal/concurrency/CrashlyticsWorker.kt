// Stand-in for Crashlytics' worker: runs work once a task is done and gives the task of that work.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class CrashlyticsWorker {
    companion object {
        /** Calls [callable] once [task] is done; the returned task gets its result or exception. */
        @JvmStatic
        fun a(callable: Callable<*>, task: Task<*>): Task<Any?> {
            val next = Task<Any?>()
            task.addOnCompleteListener(app.tasks.DirectExecutor.INSTANCE) {
                try {
                    next.setResult(callable.call())
                } catch (e: Exception) {
                    next.setException(e)
                }
            }
            return next
        }

        /** Runs [runnable] once [task] is done; the returned task completes with null. */
        @JvmStatic
        fun d(runnable: Runnable, task: Task<*>): Task<Any?> = a({ runnable.run(); null }, task)
    }
}
