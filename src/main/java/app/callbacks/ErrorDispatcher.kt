/*
 * A second dispatcher in the same form: it stores a context and a handlerType, and each interface
 * method casts context to the type it needs. It covers platform-channel routing, futures built
 * through CallbackToFutureAdapter, and scaling Long values by a ratio. It also forwards error
 * codes, success results and task continuations, and supplies a Gson constructor that only throws.
 * Only attachCompleter and onMessage branch on handlerType. apply has a lone else branch, so every
 * value takes the same capture path.
 */
package app.callbacks

import Bc.P0_2
import Eb.M0_2
import android.app.Activity
import android.view.WindowManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import channels.PigeonChannel.IncomingHandler.HandlerReply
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
import z.y_2

/**
 * Callback adapter for several listener interfaces; [handlerType] selects what the shared methods do.
 */
class ErrorDispatcher(@JvmField val context: Any?, @JvmField val handlerType: Int) : ObjectConstructor<Any>, L4.a_2,
    CallbackToFutureAdapter.Resolver<Any?>, uc.a_2.c_2<Any?>, StripeEditText.a_2,
    Continuation<Any?, Any?>, v.a_2<Any?, Any?>, OnSuccessListener<Any?>, Q.a_2<Void?, Any?> {

    /**
     * Reports the error with errorCode.toString() as the code and a() as the message, with null
     * details.
     */
    override fun a(errorCode: L4.b_2) {
        (context as uc.c_2.b_2.a_2).error(
            errorCode.toString(), errorCode.a(), null)
    }

    override fun apply_2(input: Any?): Any? {
        val value = input as Long
        val ratio = (context as j0.s_2).r
        var nativeValue = value
        if (ratio != null && ratio.denominator != ratio.numerator) {
            nativeValue = Math.round(value.toDouble().times(ratio.toDouble()))
        }
        return nativeValue
    }

    /**
     * Builds the capture future with context.c as the scheduler and y_2.g_2.f converted from
     * nanoseconds to whole milliseconds, truncated.
     */
    override fun apply(input: Void?): ListenableFuture<Any?> {
        when (handlerType) {
            else -> {
                val pipeline = context as y_2.g_2
                val scheduler = pipeline.c
                val captureTask = y_2.f_2(E0.h2_2(14))
                val millis = TimeUnit.NANOSECONDS.toMillis(y_2.g_2.f)
                val owner = pipeline.a
                // The capture task is registered with owner before its listener is attached. The
                // listener runs on owner.c.
                owner.s(captureTask)
                captureTask.b.addListener(A.q_2(15, owner, captureTask), owner.c)
                return CallbackToFutureAdapter.getFuture(
                    Q.e_2(
                        captureTask.b,
                        scheduler,
                        millis))
            }
        }
    }

    override fun construct(): Any {
        // This always throws, and context must be the String message.
        throw JsonIOException(context as String)
    }

    override fun d(text: String) {
        val editText = context as com.stripe.android.view.h_2

        // The text is ignored; y.d() runs only while y is enabled.
        if (editText.y.isEnabled) editText.y.d()
    }

    /**
     * handlerType 2 completes the completer through a P0_2 listener, run on M0_2.r() once the
     * source future in context finishes, and tags it with the source's toString. Any other value
     * runs the AePreCapture path.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (handlerType) {
            2 -> {
                val listener = P0_2(completer, 3)
                val executor = M0_2.r()
                val source = context as ListenableFuture<*>
                source.addListener(listener, executor)
                "transformVoidFuture [" + source + "]"
            }
            else -> {
                val capture = context as y_2.a_2
                // The completer is handed to capture.a.h before the flag is set.
                capture.a.h.e(completer)
                capture.b.b = true
                "AePreCapture"
            }
        }
    }

    /**
     * handlerType 3 answers inline, and 7 through 16 delegate to generated handlers with context
     * cast to the matching API. Any other value goes to PigeonApiWebView.u.
     */
    override fun onMessage(message: Any?, reply: uc.a_2.d_2<Any?>) {
        when (handlerType) {
            3 -> {
                val plugin = context as pc.c_2
                val result = try {
                    // A null plugin.a throws NullPointerException and a missing activity throws
                    // pc.a_2. Both land in the catch and come back as an error reply instead of
                    // escaping.
                    val state = plugin.a!!
                    val activity: Activity = state.a ?: throw pc.a_2()
                    // Replies true only when the FLAG_KEEP_SCREEN_ON bit (128) is set in the
                    // window flags. For example, flags 0x80 | 0x400 give true and 0x400 alone
                    // gives false.
                    A2.g_2.M(unnamed.e_2((activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0))
                } catch (e: Throwable) {
                    unnamed.l_2.a(e)
                }
                (reply as HandlerReply).reply(result)
            }
            7 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.h(context as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            8 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.f(context as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            9 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.d(context as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            10 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.s(context as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
            11 -> io.flutter.plugins.sharedpreferences.a_2.e(context as Messages.SharedPreferencesApi, message, reply)
            12 -> SharedPreferencesAsyncApi.Companion.c(context as SharedPreferencesAsyncApi, message, reply as HandlerReply)
            13 -> io.flutter.plugins.videoplayer.a_2.d(context as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply)
            14 -> PigeonApiSslCertificateDName.Companion.c(context as PigeonApiSslCertificateDName, message, reply as HandlerReply)
            15 -> PigeonApiWebChromeClient.Companion.b(context as PigeonApiWebChromeClient, message, reply as HandlerReply)
            16 -> PigeonApiWebSettings.Companion.f(context as PigeonApiWebSettings, message, reply as HandlerReply)
            else -> PigeonApiWebView.Companion.u(context as PigeonApiWebView, message, reply as HandlerReply)
        }
    }
    /**
     * Passes the success result straight to the o2.d_2 held in context.
     */
    override fun onSuccess(result: Any?) {
        (context as o2.d_2).invoke(result)
    }
    /**
     * Delegates the continuation to CrashlyticsWorker.d, with context as the Runnable, and returns
     * whatever that call yields for the task.
     */
    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.d(context as Runnable, task)
    }
}
