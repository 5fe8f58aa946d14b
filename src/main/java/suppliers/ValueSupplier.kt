/*
 * A single-method function that returns one untyped value each time it is called.
 */
package suppliers

fun interface ValueSupplier {
    fun provide(): Any?
}
