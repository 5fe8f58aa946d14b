package app.callbacks

import Bc.P0_2
import Eb.M0_2
import android.app.Activity
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.stripe.android.view.StripeEditText
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import java.util.concurrent.TimeUnit
import uc.`a_2$a_3$a`
import z.y_2

/**
 * Callback adapter for several listener interfaces; [handlerType] selects what the shared methods do.
 */
class ErrorDispatcher(@JvmField val networkResponse: Any?, @JvmField val handlerType: Int) : ObjectConstructor<Any>, L4.a_2,
    CallbackToFutureAdapter.Resolver<Any?>, uc.a_2.c_2<Any?>, StripeEditText.a_2,
    Continuation<Any?, Any?>, v.a_2<Any?, Any?>, OnSuccessListener<Any?>, Q.a_2<Void?, Any?> {

    override fun a(errorCode: L4.b_2) {
        (networkResponse as uc.c_2.b_2.a_2).error(
            errorCode.toString(), errorCode.a(), null)
    }

    override fun apply_2(input: Any?): Any? {
        // The value is rescaled by the ratio. A null ratio or a 1:1 ratio leaves it unchanged, so
        // no double rounding happens.
        val value = input as Long
        val ratio = (networkResponse as j0.s_2).r
        var nativeValue = value
        if (ratio != null && ratio.denominator != ratio.numerator) {
            // For example, ratio 3/2 turns 1000 into 1500. Math.round rounds half up, so 1 at
            // ratio 1/2 gives 1.
            nativeValue = Math.round(value.toDouble().times(ratio.toDouble()))
        }
        return nativeValue
    }

    override fun apply(input: Void?): ListenableFuture<Any?> {
        // Only an else branch exists, so every handlerType takes this path.
        when (handlerType) {
            else -> {
                val t = D2.a_2(14)
                val pipeline = networkResponse as y_2.g_2
                val l = pipeline.c
                val callback: y_2.f_2 = y_2.f_2(t)
                val i = y_2.g_2.f
                val n = i
                // Nanoseconds become milliseconds with truncation. For example, 1_500_000 ns gives
                // 1 ms.
                val l2: Long = TimeUnit.NANOSECONDS.toMillis(n)
                val owner = pipeline.a
                // The callback is registered with owner before its listener is attached. The
                // listener runs on owner.c.
                owner.s(callback)
                callback.b.addListener(A.q_2(15, owner, callback), owner.c)
                return CallbackToFutureAdapter.getFuture(
                    Q.e_2(
                        callback.b,
                        l,
                        l2))
            }
        }
    }

    override fun construct(): Any {
        // This always throws, and networkResponse must be the String message.
        throw JsonIOException(networkResponse as String)
    }

    override fun d(s: String) {
        val editText = networkResponse as com.stripe.android.view.h_2

        // The text s is ignored; y.d() runs only while y is enabled.
        if (editText.y.isEnabled) editText.y.d()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (handlerType) {
            2 -> {
                // The future is completed by P0_2 once source finishes, on the executor from
                // M0_2.r().
                val listener = P0_2(completer, 3)
                val executor = M0_2.r()
                val source = networkResponse as ListenableFuture<*>
                source.addListener(listener, executor)
                "transformVoidFuture [" + source + "]"
            }
            else -> {
                val capture = networkResponse as y_2.a_2
                // The completer is handed to capture.a.h before the flag is set.
                capture.a.h.e(completer)
                capture.b.b = true
                "AePreCapture"
            }
        }
    }

    override fun onMessage(message: Any?, reply: uc.a_2.d_2<Any?>) {
        // Codes 3 and 7–16 pick a host API. Any other value goes to PigeonApiWebView.
        when (handlerType) {
            3 -> {
                val plugin = networkResponse as pc.c_2
                val result = try {
                    // A null plugin.a throws here and, like pc.a_2 for a missing activity, is sent
                    // back as an error result.
                    val state = plugin.a!!
                    val activity: Activity = state.a ?: throw pc.a_2()
                    // 0x80 is the keep-screen-on window flag
                    A2.g_2.M(unnamed.e_2((activity.window.attributes.flags and 0x80) != 0))
                } catch (e: Throwable) {
                    unnamed.l_2.a(e)
                }
                (reply as `a_2$a_3$a`).reply(result)
            }
            7 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.h(networkResponse as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            8 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.f(networkResponse as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            9 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.d(networkResponse as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            10 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.s(networkResponse as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
            11 -> io.flutter.plugins.sharedpreferences.a_2.e(networkResponse as Messages.SharedPreferencesApi, message, reply)
            12 -> SharedPreferencesAsyncApi.Companion.c(networkResponse as SharedPreferencesAsyncApi, message, reply as `a_2$a_3$a`)
            13 -> io.flutter.plugins.videoplayer.a_2.d(networkResponse as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply)
            14 -> PigeonApiSslCertificateDName.Companion.c(networkResponse as PigeonApiSslCertificateDName, message, reply as `a_2$a_3$a`)
            15 -> PigeonApiWebChromeClient.Companion.b(networkResponse as PigeonApiWebChromeClient, message, reply as `a_2$a_3$a`)
            16 -> PigeonApiWebSettings.Companion.f(networkResponse as PigeonApiWebSettings, message, reply as `a_2$a_3$a`)
            else -> PigeonApiWebView.Companion.u(networkResponse as PigeonApiWebView, message, reply as `a_2$a_3$a`)
        }
    }
    override fun onSuccess(p: Any?) {
        val t = p
        (networkResponse as o2.d_2).invoke(t)
    }
    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.d(networkResponse as Runnable, task)
    }
}
