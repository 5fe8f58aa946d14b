// Stand-in for Glide's Resource (R8-shortened).
package T4

fun interface u_2 {
    fun get(): Any
}
