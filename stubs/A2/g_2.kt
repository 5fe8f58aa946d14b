// Stand-in for generated channel helpers (R8-shortened): wraps a host API's result for its reply.
package A2

object g_2 {
    @JvmStatic
    fun M(value: Any?): List<Any?> = listOf(value)
}
