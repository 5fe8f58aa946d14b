/*
 * Builds CallbackDispatcher from a target object and a number, and checks that each interface
 * method reaches that target. Errors become call-result entries, transform passes a payload
 * through or encodes an event, provide throws, futures complete through completers, and player
 * events reach their listener. Host API messages get replies, breadcrumbs are forwarded, task
 * continuations run, and a provider's future is unwrapped. Each test checks only the effect seen
 * on the target or on a recorder.
 */
package dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter
import channels.*
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.Futures
import com.google.firebase.firestore.Query
import com.google.firebase.sessions.*
import io.flutter.plugins.camerax.*
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import playback.*
import snapshots.ObserverRegistry

@RunWith(org.robolectric.RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @Test
    fun failureBecomesCallError() {
        val result = RecordingResult()
        CallbackDispatcher(result, 0).onFailure(failures.Failure("E42", "broken"))
        // The code, the message and the details are appended in that order, and a Failure built
        // without details gives null.
        assertEquals(listOf("E42", "broken", null), result.calls)
    }

    @Test
    fun transformPassesPayloadOrEncodesEvent() {
        val payload = object : payloads.Payload {}
        // assertSame checks that transform returns the very payload object, not an equal one.
        assertSame(payload, CallbackDispatcher(null, 3).transform(payload))
        // Kotlin's String(ByteArray) decodes as UTF-8, and only session_id is checked afterwards.
        val bytes = CallbackDispatcher(EventGDTLogger(), 1).transform(SessionEvent("start", "s1")) as ByteArray
        assertEquals("s1", org.json.JSONObject(String(bytes)).getString("session_id"))
    }

    @Test
    fun provideThrowsAndRegistryGainsTarget() {
        // If provide returns normally, exceptionOrNull is null, and casting null to a non-null
        // type throws, so the test still fails.
        assertEquals("boom", runCatching { CallbackDispatcher("boom", 0).provide() }.exceptionOrNull().let { (it as errors.MessageException).message })
        // The registry is global, so the test compares against a snapshot taken first and expects
        // the target added at the end.
        val before = ObserverRegistry.observers
        CallbackDispatcher("observer", 0).updateRegisteredList()
        assertEquals(before + "observer", ObserverRegistry.observers)
    }

    @Test
    fun attachCompleterByKind() {
        // Runnables are queued instead of run, so the test decides when the controller's work
        // happens.
        val queued = ArrayList<Runnable>()
        val controller = CaptureRequestController(Executor { queued.add(it) }).apply { pendingOptions["iso"] = 100 }
        val applied = CallbackToFutureAdapter.getFuture(CallbackDispatcher(controller, 0))
        assertFalse(applied.isDone)
        // single also asserts that exactly one task was queued.
        queued.single().run()
        assertTrue(applied.isDone)
        assertEquals(mapOf("iso" to 100), controller.appliedOptions)
        val surface = surface.SurfaceOutputHandle()
        val closed = CallbackToFutureAdapter.getFuture(CallbackDispatcher(surface, 1))
        assertFalse(closed.isDone)
        // The future stays open until the handle's stored completer is set, and its value passes
        // through unchanged.
        surface.closeCompleter!!.set("done")
        assertEquals("done", closed.get())
    }

    @Test
    fun invokeReportsAudioOrCues() {
        val seen = ArrayList<Any?>()
        val listener = object : PlaybackSession.EventListener {
            override fun onAudioAttributesChanged(settings: AudioSettings) { seen += settings }
            override fun onCues(cues: List<*>) { seen.add(cues) }
        }
        val settings = AudioSettings()
        CallbackDispatcher(settings, 6).invoke(listener)
        CallbackDispatcher(listOf("cue"), 2).invoke(listener)
        // Each invoke reached exactly one listener method, once, in call order.
        assertEquals(listOf(settings, listOf("cue")), seen)
    }

    @Test
    fun onMessageReachesEachHostApi() {
        val replies = ArrayList<Any?>()
        val reply = PigeonChannel.IncomingHandler.HandlerReply { replies += it }
        // The host API's return, 2 for the two-element message, arrives wrapped in a one-element
        // list.
        CallbackDispatcher(GeneratedCameraXLibrary.CameraHostApi { it.size }, 14).onMessage(listOf(1, 2), reply)
        CallbackDispatcher(PigeonApiLiveData { it[0] }, 21).onMessage(listOf("x"), reply)
        // A throwing handler still yields a reply, an error list, instead of an exception from
        // onMessage.
        CallbackDispatcher(io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi { error("no prefs") }, 17).onMessage(listOf<Any?>(), reply)
        assertEquals(listOf(2), replies[0])
        assertEquals(listOf("x"), replies[1])
        // take(2) checks the class name and toString only, so any further entries are left
        // unchecked.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: no prefs"), (replies[2] as List<*>).take(2))
    }

    @Test
    fun breadcrumbsAndPendingRecordingReply() {
        val proxy = com.google.firebase.crashlytics.AnalyticsDeferredProxy()
        val crumbs = ArrayList<String>()
        CallbackDispatcher(proxy, 0).registerBreadcrumbHandler { crumbs += it }
        proxy.logBreadcrumb("opened")
        assertEquals(listOf("opened"), crumbs)
        var answer: Any? = null
        CallbackDispatcher(GeneratedCameraXLibrary.PendingRecordingFlutterApi.Reply { answer = it }, 0).reply(7)
        assertEquals(7, answer)
    }

    @Test
    fun thenRunsCallableOrMakesQueryResult() {
        val task = Task<Any?>()
        val next = CallbackDispatcher(java.util.concurrent.Callable { "called" }, 10).then(task) as Task<*>
        // The continuation waits for the source task, then gives the callable's result and ignores
        // the task's own result.
        assertFalse(next.isComplete)
        task.setResult(listOf("doc"))
        assertEquals("called", next.result)
        val query = Query()
        // The source task is already complete here, so the snapshot holds the same query and the
        // task's result as its documents.
        val snapshot = CallbackDispatcher(query, 11).then(task) as Query.Snapshot
        assertSame(query, snapshot.query)
        assertEquals(listOf("doc"), snapshot.documents)
    }

    @Test
    fun applyGivesTheProviderFutureOrRethrows() {
        val inner = Futures.immediateFuture("inner")
        assertSame(inner, CallbackDispatcher(Futures.immediateFuture(app.tasks.FutureProvider { inner }), 0).apply(null))
        val failed = runCatching { CallbackDispatcher(Futures.immediateFailedFuture<Any>(IllegalStateException("x")), 0).apply(null) }
        // Guava's failed future throws ExecutionException from get, so apply rethrows the wrapper,
        // not the IllegalStateException.
        assertTrue(failed.exceptionOrNull() is ExecutionException)
    }
}
