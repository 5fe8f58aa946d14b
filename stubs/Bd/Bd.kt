// Stand-in for JSON serialization errors and lexer (R8-shortened).
package Bd

open class p_2(message: String) : IllegalArgumentException(message)

open class n_2(message: String) : IllegalArgumentException(message)

/** A lexer over [source]; [a] is its current position. */
class L_2(@JvmField val source: CharSequence, @JvmField var a: Int) {
    /** Throws a decoding exception naming [position] and [hint]. */
    fun m(message: String, position: Int, hint: String): Nothing {
        val hintMessage = if (hint.isEmpty()) "" else "\n$hint"
        throw app.support.jsonDecodingException(position, source, message + hintMessage)
    }

    companion object {
        /** [m] with defaults: mask bit 2 takes the current position, bit 4 an empty hint. */
        @JvmStatic
        fun n(lexer: L_2, message: String, position: Int, hint: String, mask: Int): Nothing =
            lexer.m(message, if (mask and 2 != 0) lexer.a else position, if (mask and 4 != 0) "" else hint)
    }
}
