/*
 * Throws IllegalStateException with the given message when a required condition is false.
 */
package app.support

object Preconditions {
    @JvmStatic
    fun checkState(expression: Boolean, message: String?) {
        if (!expression) throw IllegalStateException(message)
    }
}
