/*
 * An IOException for unparseable input; create takes the cause first and the message second.
 */
package app.extractor

import java.io.IOException

/** Input that can't be parsed. */
class ParseFailure(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(cause: Throwable?, message: String?) = ParseFailure(message, cause)
    }
}
