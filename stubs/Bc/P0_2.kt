// Stand-in for a future runnable (R8-shortened): kind 3 completes the void future once its source is done.
package Bc

import androidx.concurrent.futures.CallbackToFutureAdapter

class P0_2(@JvmField val completer: CallbackToFutureAdapter.Completer<Any?>, @JvmField val kind: Int) : Runnable {
    override fun run() {
        completer.set(null)
    }
}
