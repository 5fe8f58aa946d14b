// Stand-in for a merged lambda (R8-shortened): kind 5 hands its completer to a capture-result listener.
package io.flutter.plugins.webviewflutter

import androidx.concurrent.futures.CallbackToFutureAdapter
import z.y_2

class A_2(@JvmField val listener: y_2.ResultListener, @JvmField val kind: Int) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        listener.e(completer)
        return "waitForResult"
    }
}
