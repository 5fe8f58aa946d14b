/*
 * A single-method function that maps one untyped value to another.
 */
package mapping

fun interface ValueMapper {
    fun transform(o: Any?): Any?
}
