// Stand-in for Gson's object constructor (R8-shortened): b() makes a new instance.
package F7

fun interface m<T> {
    fun b(): T
}
