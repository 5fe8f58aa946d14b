// Stand-in for a function interface (R8-shortened).
package v

fun interface a_2<I, O> {
    fun apply_2(input: I): O
}
