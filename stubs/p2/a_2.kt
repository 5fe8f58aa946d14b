// Stand-in for credentials' status codes (R8-shortened): the API status codes that count as interrupted.
package p2

object a_2 {
    @JvmField val a: Set<Int> = setOf(7, 14, 15, 16)
}
