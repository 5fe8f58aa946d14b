// Stand-in for credentials' status codes (R8-shortened): the common API status codes that count as retryable (interrupted):
// NETWORK_ERROR (7), INTERNAL_ERROR (8), CONNECTION_SUSPENDED_DURING_CALL (20).
package p2

object a_2 {
    @JvmField val a: Set<Int> = setOf(7, 8, 20)
}
