// Stand-in for a transform (R8-shortened).
package D1

fun interface M_2 {
    fun invoke(element: Any?): Any?
}
