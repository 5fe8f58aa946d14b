// Stand-in for a success callback (R8-shortened).
package o2

fun interface d_2 {
    fun invoke(value: Any?)
}
