// Stand-in for an executors helper (R8-shortened): r() is the direct executor.
package Eb

import java.util.concurrent.Executor

object M0_2 {
    @JvmStatic
    fun r(): Executor = app.tasks.DirectExecutor.INSTANCE
}
