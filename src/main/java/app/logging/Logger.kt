/*
 * Forwards debug and warning messages to android.util.Log under the caller's tag.
 */
package app.logging

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}
