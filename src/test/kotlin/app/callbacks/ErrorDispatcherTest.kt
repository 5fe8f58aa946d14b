/*
 * Tests ErrorDispatcher, which, like CallbackDispatcher, takes a target and a kind. Each role is
 * checked by its visible outcome. It fails a channel result with a code and message, and rescales
 * a value by an optional ratio. It returns pre-capture futures that finish or time out, throws a
 * string target as a message, and refreshes a field only while it is enabled. It also hands out
 * completers chosen by kind, answers channel messages, and runs success and continuation
 * callbacks.
 */
package app.callbacks

import android.util.Rational
import androidx.concurrent.futures.CallbackToFutureAdapter.*
import channels.*
import com.google.android.gms.tasks.Task
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import z.y_2

@RunWith(RobolectricTestRunner::class)
class ErrorDispatcherTest {
    @Test
    fun errorCodeFailsTheResult() {
        val result = RecordingResult()
        ErrorDispatcher(result, 0).a(L4.b_2("permissionDenied", "no access"))
        // The result records the code, then the message, then a null details entry.
        assertEquals(listOf("permissionDenied", "no access", null), result.calls)
    }

    @Test
    fun ratioRescalesValue() {
        fun scale(ratio: Rational?, value: Long) = ErrorDispatcher(j0.s_2(ratio), 0).apply_2(value)
        // A 3/2 ratio turns 1000 into 1500; with no ratio, the value is returned unchanged.
        assertEquals(1500L, scale(Rational(3, 2), 1000))
        assertEquals(1000L, scale(null, 1000))
    }

    @Test
    fun preCaptureFutureCompletesOrTimesOut() {
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val control = y_2.Control(Runnable::run)
        val done = ErrorDispatcher(y_2.g_2(control, scheduler), 0).apply(null)
        // One task stays registered until the control reports a result.
        assertEquals(1, control.tasks.size)
        control.onCaptureResult("ae")
        assertEquals("ae", done.get())
        // Set to 50 ms in nanoseconds, so the next future, which is never answered, gives null
        // within the two-second wait.
        y_2.g_2.f = TimeUnit.MILLISECONDS.toNanos(50)
        assertNull(ErrorDispatcher(y_2.g_2(control, scheduler), 0).apply(null).get(2, TimeUnit.SECONDS))
        scheduler.shutdown()
    }

    @Test
    fun throwsMessageAndRefreshesEnabledField() {
        // With a string target, construct throws, and that string becomes the exception's message.
        assertEquals("bad json", runCatching { ErrorDispatcher("bad json", 0).construct() }.exceptionOrNull()!!.message)
        val field = com.stripe.android.view.h_2()
        field.y.isEnabled = false
        ErrorDispatcher(field, 0).d("4")
        assertFalse(field.y.refreshed)
        field.y.isEnabled = true
        ErrorDispatcher(field, 0).d("4")
        // Entering text refreshes the field's child only while that child is enabled.
        assertTrue(field.y.refreshed)
    }

    @Test
    fun completerByKind() {
        val source = com.google.common.util.concurrent.SettableFuture.create<Any?>()
        val voidFuture = getFuture(ErrorDispatcher(source, 2))
        // Kind 2 wraps the source in a void future whose tag names the source. It stays pending
        // until the source completes, then yields null.
        assertTrue("$voidFuture".contains("tag=[transformVoidFuture [$source]]"))
        assertFalse(voidFuture.isDone)
        source.set("x")
        assertNull(voidFuture.get())
        val capture = y_2.a_2(y_2.Control(Runnable::run), y_2.a_2.Flags())
        val preCapture = getFuture(ErrorDispatcher(capture, 0))
        // Merely getting the future must already set capture.b.b; the later result "r" then
        // completes the future.
        assertTrue(capture.b.b)
        capture.a.onCaptureResult("r")
        assertEquals("r", preCapture.get())
    }

    @Test
    fun onMessageAnswersScreenOnOrReachesHostApi() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        activity.window.addFlags(0x80)
        val replies = ArrayList<Any?>()
        val reply = PigeonChannel.IncomingHandler.HandlerReply { replies.add(it) }
        ErrorDispatcher(pc.c_2().apply { a = pc.b_2(activity) }, 3).onMessage(null, reply)
        // Kind 3 on a window flagged 0x80 replies with a list whose first item holds true.
        assertEquals(true, ((replies[0] as List<*>)[0] as unnamed.e_2).a)
        ErrorDispatcher(pc.c_2(), 3).onMessage(null, reply)
        ErrorDispatcher(pc.c_2().apply { a = pc.b_2(null) }, 3).onMessage(null, reply)
        // A holder with nothing set, and a holder without an activity, reply with lists starting
        // "NullPointerException" and "a_2".
        assertEquals(listOf("NullPointerException", "a_2"), replies.drop(1).map { (it as List<*>)[0] })
        // Kind 10 replies with the lambda's answer, the argument list's size 1, wrapped in a list.
        ErrorDispatcher(io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi { it.size }, 10).onMessage(listOf(1), reply)
        assertEquals(listOf(1), replies[3])
    }

    @Test
    fun successAndContinuation() {
        var value: Any? = null
        ErrorDispatcher(o2.d_2 { value = it }, 0).onSuccess("ok")
        assertEquals("ok", value)
        var ran = false
        val task = Task<Any?>()
        val next = ErrorDispatcher(Runnable { ran = true }, 0).then(task) as Task<*>
        assertFalse(ran)
        task.setResult(null)
        // The runnable waits until the task gets a result. It then runs, and the continuation task
        // succeeds with null.
        assertTrue(ran && next.isSuccessful && next.result == null)
    }
}
