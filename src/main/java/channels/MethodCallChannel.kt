package channels

/** A method call over a platform channel. */
class MethodCallChannel {
    /** Where the call's outcome goes. */
    interface CallResult {
        fun success(result: Any?)

        fun error(code: String, message: String?, details: Any?)
    }
}
