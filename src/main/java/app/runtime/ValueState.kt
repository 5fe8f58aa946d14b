/*
 * A read-only value holder, plus a mutable one that compositions write.
 */
package app.runtime

interface ValueState<out T> {
    val value: T
}

class MutableValueState(override var value: Any?) : ValueState<Any?>
