// Stand-in for credentials' hidden activity: reports a failure through its result receiver.
package androidx.credentials.playservices

import android.os.Bundle
import android.os.ResultReceiver

open class HiddenActivity {
    @JvmField var a: ResultReceiver? = null

    fun a(receiver: ResultReceiver, type: String, message: String?) {
        receiver.send(Int.MAX_VALUE, Bundle().apply {
            putBoolean("FAILURE_RESPONSE", true)
            putString("EXCEPTION_TYPE", type)
            putString("EXCEPTION_MESSAGE", message)
        })
    }
}
