// Stand-in for a merged lambda (R8-shortened): kind 5 hands its completer to a capture-result listener.
package io.flutter.plugins.webviewflutter

import androidx.concurrent.futures.b_2
import z.y_2

class A_2(@JvmField val listener: y_2.ResultListener, @JvmField val kind: Int) : b_2.c_2<Any?> {
    override fun e(completer: b_2.a_2<Any?>): Any {
        listener.e(completer)
        return "waitForResult"
    }
}
