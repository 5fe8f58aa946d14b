/*
 * Tests CallbackDispatcher, which is built from a target and an integer kind and acts differently
 * for each pair. The roles checked are building an EnumMap from a reflected type and passing a
 * list to a listener. Others are answering channel messages, returning futures that wait for a
 * capture result, sending a location as a map, updating a card field, handing out a completer, and
 * reporting failures. Each test builds a dispatcher with one target and kind and checks only what
 * comes out. Robolectric supplies real Android classes.
 */
package app.callbacks

import android.os.*
import androidx.concurrent.futures.CallbackToFutureAdapter.*
import channels.*
import io.flutter.plugins.webviewflutter.*
import java.util.EnumMap
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import z.y_2

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    enum class Color { RED }

    /**
     * Never given a value; only the declared generic types of these two fields are read by
     * reflection.
     */
    @Suppress("unused") private val typed: EnumMap<Color, String>? = null
    @Suppress("unused") private val wild: EnumMap<*, String>? = null

    @Test
    fun enumMapFromTypeOrInvalid() {
        val type = javaClass.getDeclaredField("typed").genericType
        // A concrete enum key type yields a working map. The raw class and the wildcard key below
        // must each fail with the "Invalid EnumMap type" message.
        val map = CallbackDispatcher(type, 0).construct() as EnumMap<Color, String>
        map[Color.RED] = "r"
        assertEquals(mapOf(Color.RED to "r"), map)
        for (bad in listOf(EnumMap::class.java, javaClass.getDeclaredField("wild").genericType)) {
            assertTrue(runCatching { CallbackDispatcher(bad, 0).construct() }.exceptionOrNull()!!.message!!.startsWith("Invalid EnumMap type"))
        }
    }

    @Test
    fun tracksReachListener() {
        val seen = ArrayList<Any?>()
        // Kind 3 hands the listener the info's list exactly once, so the only recorded value is
        // that list.
        CallbackDispatcher(X2.Y_2(X2.Y_2.Info(listOf("t"))), 3).invoke(Q2.w_2.c_2 { seen.add(it) })
        assertEquals(listOf(listOf("t")), seen)
    }

    @Test
    fun onMessageTogglesScreenOnOrReachesHostApi() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val plugin = pc.c_2().apply { a = pc.b_2(activity) }
        val replies = ArrayList<Any?>()
        val reply = PigeonChannel.IncomingHandler.HandlerReply { replies.add(it) }
        // With a live activity, a true argument must set window flag 0x80, and the reply is a list
        // holding null.
        CallbackDispatcher(plugin, 2).onMessage(listOf(unnamed.g_2(true)), reply)
        assertTrue(activity.window.attributes.flags and 0x80 != 0)
        assertEquals(listOf(null), replies.removeAt(0))
        plugin.a = pc.b_2(null)
        // With no activity behind the holder, the reply is a list whose first element is the
        // string "a_2".
        CallbackDispatcher(plugin, 2).onMessage(listOf(unnamed.g_2(false)), reply)
        assertEquals("a_2", (replies.removeAt(0) as List<*>)[0])
        // Kind 15 passes the message list to the lambda and replies with its reversed result
        // wrapped in a list. Kind 99 replies with the client lambda's answer, also wrapped.
        CallbackDispatcher(PigeonApiView { it.reversed() }, 15).onMessage(listOf(1, 2), reply)
        CallbackDispatcher(PigeonApiWebViewClient { "client" }, 99).onMessage(listOf<Any?>(), reply)
        assertEquals(listOf(listOf(listOf(2, 1)), listOf("client")), replies)
    }

    @Test
    fun applyWaitsForCaptureResultOrTimesOut() {
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val control = y_2.Control(Runnable::run)
        val viaListener = CallbackDispatcher(y_2.g_2(control, scheduler), 23).apply(null)
        control.onCaptureResult("frame")
        assertEquals("frame", viaListener.get())
        // Set to 50 ms in nanoseconds, so that the third future, which gets no result, gives null
        // within the two-second wait.
        y_2.h_2.g = TimeUnit.MILLISECONDS.toNanos(50)
        val done = CallbackDispatcher(y_2.h_2(control, scheduler), 0).apply(null)
        // The pending request stays registered with the control until a result arrives, and is
        // removed afterwards.
        assertEquals(1, control.tasks.size)
        control.onCaptureResult("ae")
        assertEquals("ae", done.get())
        assertTrue(control.tasks.isEmpty())
        val timedOut = CallbackDispatcher(y_2.h_2(control, scheduler), 0).apply(null)
        assertNull(timedOut.get(2, TimeUnit.SECONDS))
        scheduler.shutdown()
    }

    @Test
    fun locationTextAndCompleter() {
        val sink = RecordingResult()
        // Kind 0 with a result sink sends the location as a map, and its latitude entry must be
        // 1.5.
        CallbackDispatcher(sink, 0).c(android.location.Location("gps").apply { latitude = 1.5; longitude = 2.5 })
        assertEquals(1.5, (sink.calls[0] as Map<*, *>)["latitude"])
        val field = com.stripe.android.view.h_2()
        CallbackDispatcher(field, 0).d("4242")
        // Typing "4242" must switch the field's brand to the name the test expects.
        assertEquals("Visa", field.brand.name)
        val ref = java.util.concurrent.atomic.AtomicReference<Any?>()
        // getFuture passes the dispatcher a completer, which it stores in the reference. Setting
        // that completer to "x" completes the future.
        val future = getFuture(CallbackDispatcher(ref, 0))
        (ref.get() as Completer<Any?>).set("x")
        assertEquals("x", future.get())
    }

    @Test
    fun onFailureReportsByKind() {
        val received = ArrayList<String?>()
        val activity = androidx.credentials.playservices.HiddenActivity().apply {
            a = object : ResultReceiver(null) {
                override fun onReceiveResult(code: Int, data: Bundle) { received.add(data.getString("EXCEPTION_TYPE")) }
            }
        }
        CallbackDispatcher(activity, 21).onFailure(com.google.android.gms.common.api.b_2(8, "gone"))
        CallbackDispatcher(activity, 21).onFailure(com.google.android.gms.common.api.b_2(10, "bad"))
        // Kind 21 turns code 8 into CREATE_INTERRUPTED and code 10 into CREATE_UNKNOWN. Both are
        // read from the bundle the receiver gets.
        assertEquals(listOf("CREATE_INTERRUPTED", "CREATE_UNKNOWN"), received)
        val texts = ArrayList<String>()
        CallbackDispatcher(qc.k_2 { texts.add(it) }, 0).onFailure(Exception("oops"))
        CallbackDispatcher(qc.k_2 { texts.add(it) }, 0).onFailure(IllegalStateException())
        // A failure's message is reported when it has one; otherwise the exception's class name is
        // reported.
        assertEquals(listOf("oops", "java.lang.IllegalStateException"), texts)
    }
}
