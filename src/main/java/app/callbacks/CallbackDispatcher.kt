/*
 * Adapts one object to many callback interfaces: the constructor stores a context and an integer
 * handlerType, and each overridden method casts context to the type it expects. Where several
 * behaviours share a method, handlerType picks one. Platform-channel messages go to generated
 * static handlers, futures are built through CallbackToFutureAdapter, and failures and locations
 * go to result callbacks. Nothing ties handlerType to the real type of context, so a mismatched
 * pair fails with a ClassCastException at the first cast. construct, c, d and attachCompleter
 * ignore handlerType and only cast context.
 */
package app.callbacks

import E0.h2_2
import M4.D_2
import M4.w_2
import X2.Y_2
import android.location.Location
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.credentials.playservices.HiddenActivity
import channels.PigeonChannel.IncomingHandler.HandlerReply
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.stripe.android.view.StripeEditText
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.A_2
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import z.y_2

/**
 * Callback adapter for several listener interfaces; [handlerType] selects what the shared methods do.
 */
class CallbackDispatcher(
    @JvmField val context: Any?,
    @JvmField val handlerType: Int
) : ObjectConstructor<Any>, D_2, uc.a_2.c_2<Any?>, T2.j.a_2<Any?>, StripeEditText.a_2,
    CallbackToFutureAdapter.Resolver<Any?>, OnFailureListener, Q.a_2<Void?, Any?> {

    constructor(origin: Y2.b_2.a_2, list: List<*>) : this(list, 4)

    /**
     * Builds an empty EnumMap for the type Gson asks for, held in context. For EnumMap<Color,
     * String> the first type argument is Color.class, which gives EnumMap(Color.class). A raw
     * EnumMap that is not a ParameterizedType throws JsonIOException naming the type. So does a
     * first argument that is not a plain Class, such as a wildcard or a type variable.
     */
    override fun construct(): Any {
        val type = context as Type
        val mapType: Type = if (type is ParameterizedType) {
            when (val t = type.actualTypeArguments[0]) {
                is Class<*> -> t
                else -> throw JsonIOException("Invalid EnumMap type: $type")
            }
        } else {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(mapType as Class<Nothing>)
    }

    override fun invoke(listener: Any?) {
        when (handlerType) {
            3 -> (listener as Q2.w_2.c_2).onTracksChanged((context as Y_2).i.d)
            // Only checks the listener's type
            else -> listener as Y2.b_2
        }
    }

    /**
     * Routes one platform-channel message by handlerType. 2 is handled inline, and 6 through 18
     * delegate to a generated static handler with context cast to the matching API. Any other
     * value, 0 and 19 included, goes to the PigeonApiWebViewClient handler.
     */
    override fun onMessage(message: Any?, reply: uc.a_2.d_2<Any?>) {
        when (handlerType) {
            2 -> {
                val plugin = context as pc.c_2
                // Precondition: message is a list whose first element is a g_2. This read happens
                // before the try, so only failures from plugin.a become error replies.
                val toggle = (message as List<*>)[0] as unnamed.g_2
                val result = try {
                    plugin.a(toggle)
                    A2.g_2.M(null)
                } catch (e: Throwable) {
                    unnamed.l_2.a(e)
                }
                (reply as HandlerReply).reply(result)
            }
            6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.c(context as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            7 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.e(context as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            8 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.c(context as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            9 -> io.flutter.plugins.sharedpreferences.a_2.d(context as Messages.SharedPreferencesApi, message, reply)
            // From here on, the SharedPreferencesAsyncApi and PigeonApi handlers take reply as a
            // HandlerReply, so for these types reply must be one.
            10 -> SharedPreferencesAsyncApi.Companion.f(context as SharedPreferencesAsyncApi, message, reply as HandlerReply)
            11 -> io.flutter.plugins.videoplayer.a_2.c(context as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply)
            12 -> PigeonApiCookieManager.Companion.b(context as PigeonApiCookieManager, message, reply as HandlerReply)
            13 -> PigeonApiHttpAuthHandler.Companion.a(context as PigeonApiHttpAuthHandler, message, reply as HandlerReply)
            14 -> PigeonApiSslCertificateDName.Companion.b(context as PigeonApiSslCertificateDName, message, reply as HandlerReply)
            15 -> PigeonApiView.Companion.e(context as PigeonApiView, message, reply as HandlerReply)
            16 -> PigeonApiWebChromeClient.Companion.a(context as PigeonApiWebChromeClient, message, reply as HandlerReply)
            17 -> PigeonApiWebSettings.Companion.l(context as PigeonApiWebSettings, message, reply as HandlerReply)
            18 -> PigeonApiWebView.Companion.g(context as PigeonApiWebView, message, reply as HandlerReply)
            else -> PigeonApiWebViewClient.Companion.a(context as PigeonApiWebViewClient, message, reply as HandlerReply)
        }
    }

    /**
     * handlerType 23 resolves a future with an A_2 built from context.a.h and 5. Any other value
     * treats context as y_2.h_2 and runs the capture path below.
     */
    override fun apply(input: Void?): ListenableFuture<Any?> {
        return when (handlerType) {
            23 -> {
                val pipeline = context as y_2.g_2
                val resultListener = pipeline.a.h

                CallbackToFutureAdapter.getFuture(A_2(resultListener, 5))
            }

            else -> {
                val pipeline = context as y_2.h_2

                val scheduler = pipeline.e
                // The TimeUnit conversion truncates: a g of 1,500,000 ns gives 1 ms, and anything
                // under 1,000,000 ns gives 0.
                val millis = TimeUnit.NANOSECONDS.toMillis(y_2.h_2.g)
                val captureTask = y_2.f_2(
                    h2_2(14)
                )

                val owner = pipeline.a

                // The task is handed to owner.s before the listener is added. The listener then
                // runs on owner.c once captureTask.b completes.
                owner.s(captureTask)
                captureTask.b.addListener(
                    A.q_2(
                        15,
                        owner,
                        captureTask
                    ), owner.c
                )

                // The returned future wraps captureTask.b, the scheduler and the millisecond
                // timeout.
                CallbackToFutureAdapter.getFuture(
                    Q.e_2
                        (
                        captureTask.b,
                        scheduler,
                        millis
                    )
                )
            }
        }

    }

    /**
     * Converts the location, which may be null, with w_2.a and reports the result through success.
     */
    override fun c(location: Location?) {
        (context as uc.c_2.b_2.a_2).success(
            w_2.a(location))
    }

    override fun d(text: String) {
        (context as com.stripe.android.view.h_2).brand.r(text)
    }

    /**
     * handlerType 21 reports a save-password failure to HiddenActivity. Every other value passes a
     * message string to the d callback of a qc.k_2 context.
     */
    override fun onFailure(e: Exception) {
        when (handlerType) {
            21 -> {
                val activity = context as HiddenActivity
                val errorType =
                    if (e is com.google.android.gms.common.api.b_2 && p2.a_2.a.contains(e.statusCode))
                        "CREATE_INTERRUPTED" else "CREATE_UNKNOWN"
                val resultReceiver = activity.a
                // The !! throws NullPointerException if activity.a is null, and then no result is
                // sent. A null e.message is appended as the text null.
                activity.a(resultReceiver!!, errorType,
                    "During save password, found password failure response from one tap " + e.message)
            }

            else -> {
                (context as qc.k_2).d.invoke(e.localizedMessage ?: e.toString())
            }
        }
    }

    /**
     * Publishes the completer through the AtomicReference so that code holding the reference can
     * complete the future later. The returned string serves only as the adapter's debug tag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (context as AtomicReference<Any?>).set(
            completer)
        return "Data closed"
    }
}
