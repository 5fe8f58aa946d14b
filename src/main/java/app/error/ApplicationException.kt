/*
 * Defines an open runtime exception whose three constructors differ only in how the cause gets
 * set.
 */
package app.error

open class CallError : RuntimeException {
    constructor(message: String) : super(message, null)

    constructor(message: String, ignored: Int) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
