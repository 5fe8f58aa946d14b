// Stand-in for concurrent-futures' adapter (R8-shortened): a resolver makes its future through the real CallbackToFutureAdapter.
package androidx.concurrent.futures

import com.google.common.util.concurrent.ListenableFuture

class b_2 {
    typealias a_2<T> = CallbackToFutureAdapter.Completer<T>

    /** Attaches the completer of a new future; gives the future's debug label. */
    fun interface c_2<T> {
        fun e(completer: a_2<T>): Any?
    }

    companion object {
        @JvmStatic
        fun <T> a(resolver: c_2<T>): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { resolver.e(it) }
    }
}
