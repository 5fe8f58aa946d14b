// Stand-in for an executors helper (R8-shortened): r() is the direct executor, Guava's.
package Eb

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

object M0_2 {
    @JvmStatic
    fun r(): Executor = MoreExecutors.directExecutor()
}
