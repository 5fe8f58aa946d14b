package surface

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A surface output; [closeCompleter] completes its close future once it is closed. */
class SurfaceOutputHandle {
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
