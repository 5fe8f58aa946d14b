// Stand-in for generated channel helpers (R8-shortened): wraps a host API's error for its reply.
package unnamed

object l_2 {
    /** The error as the reply carries it: its type, its message and its stack trace. */
    @JvmStatic
    fun a(error: Throwable): List<Any?> = listOf(error.javaClass.simpleName, error.toString(), error.stackTraceToString())
}
