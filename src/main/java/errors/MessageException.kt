/*
 * A runtime exception that carries nothing but its message.
 */
package errors

class MessageException(message: String) : RuntimeException(message)
