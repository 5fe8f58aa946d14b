package app.tasks

import android.net.*
import androidx.fragment.app.d_2
import app.camera.CameraController
import app.connection.ConnectionMap
import app.connectivity.*
import app.processing.ProcessorSession
import app.queued.QueuedEvent
import app.recording.*
import app.statemachine.StateMachine
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private fun camera(state: CameraController.State, code: Int = 0, errors: IntArray = IntArray(1)) =
        CameraController { errors[0]++ }.apply { this.state = state; errorCode = code; configAndClosePending = true; closePending = true }

    @Test
    fun cameraConfigAndCloseCompletesByState() {
        val closing = camera(CameraController.State.CLOSING)
        TaskRunnable(closing, -1).run()
        assertEquals(CameraController.State.INITIALIZED, closing.state)
        assertFalse(closing.configAndClosePending || closing.closePending)
        val releasing = camera(CameraController.State.RELEASING).apply { pendingSessions.add(Any()) }
        assertTrue(runCatching { TaskRunnable(releasing, 13).run() }.exceptionOrNull() is IllegalStateException)
        val errors = IntArray(1)
        TaskRunnable(camera(CameraController.State.REOPENING, 3, errors), 99).run()
        assertEquals(1, errors[0])
        val reopen = camera(CameraController.State.REOPENING, 0, errors)
        TaskRunnable(reopen, 99).run()
        assertEquals(CameraController.State.OPENING, reopen.state)
        val opened = camera(CameraController.State.OPENED, 3, errors)
        TaskRunnable(opened, 99).run()
        assertEquals(CameraController.State.OPENED, opened.state)
        assertEquals(1, errors[0])
    }

    @Test
    fun pendingRecordingStartsOrIsFinalized() {
        fun recorder(state: VideoRecorder.State, camera: CameraState.Type) =
            VideoRecorder(camera).apply { this.state = state; pendingRecording = "rec" }
        val unpaused = recorder(VideoRecorder.State.PENDING_RECORDING, CameraState.Type.ACTIVE)
        TaskRunnable(unpaused, 6).run()
        assertEquals(VideoRecorder.State.RECORDING, unpaused.state)
        assertEquals("rec", unpaused.activeRecording)
        val paused = recorder(VideoRecorder.State.PENDING_PAUSED, CameraState.Type.ACTIVE)
        TaskRunnable(paused, 6).run()
        assertEquals(VideoRecorder.State.PAUSED, paused.state)
        val errors = ArrayList<Int>()
        val inactive = recorder(VideoRecorder.State.PENDING_RECORDING, CameraState.Type.INACTIVE)
        inactive.pendingFinalizer = app.recording.RecordingFinalizer { errors.add(it) }
        TaskRunnable(inactive, 6).run()
        assertEquals(listOf(4, null, null), errors + inactive.pendingRecording + inactive.pendingFinalizer)
        val busy = recorder(VideoRecorder.State.PENDING_RECORDING, CameraState.Type.ACTIVE).apply { needsReset = true }
        TaskRunnable(busy, 6).run()
        assertEquals(VideoRecorder.State.PENDING_RECORDING, busy.state)
        assertNull(busy.activeRecording)
    }

    @Test
    fun stopIsFlaggedAndHandledOnlyWhenStarted() {
        val idle = StateMachine()
        TaskRunnable(StateMachine.StateListener(idle), 8).run()
        assertTrue(idle.pendingStop)
        assertEquals(StateMachine.MachineState.CONFIGURED, idle.state)
        val started = StateMachine().apply { state = StateMachine.MachineState.STARTED }
        TaskRunnable(StateMachine.StateListener(started), 8).run()
        assertEquals(StateMachine.MachineState.STOPPED, started.state)
    }

    @Test
    fun eventQueueDrainsHeadFirst() {
        val ran = ArrayList<Int>()
        val queue = app.events.EventQueue()
        queue.queue.add(QueuedEvent { ran.add(1) })
        val failing = QueuedEvent { ran.add(2); throw IllegalStateException() }
        queue.queue.add(failing)
        assertTrue(runCatching { TaskRunnable(queue, 5).run() }.isFailure)
        assertEquals(listOf(1, 2), ran)
        assertEquals(listOf(failing), queue.queue)
        queue.active = failing
        TaskRunnable(queue, 5).run()
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun sessionsAreFinishedOnceAndReleased() {
        var finished = 0
        val session = object : ProcessorSession() {
            override fun finish() { finished++; super.finish() }
        }
        TaskRunnable(session, 2).run()
        TaskRunnable(session, 2).run()
        assertEquals(1, finished)
        val other = ProcessorSession()
        TaskRunnable(ConnectionMap(mapOf("a" to session, "b" to other)), 3).run()
        assertTrue(session.released && other.released)
        TaskRunnable(ConnectionMap(null), 3).run()
    }

    @Test
    fun connectivityReachesTheSinkMapped() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val sink = channels.RecordingResult()
        TaskRunnable(ConnectivityRequest(ConnectivityMapper(manager), sink), 11).run()
        assertEquals(listOf(mapOf("connected" to true, "transports" to listOf("wifi"))), sink.calls)
    }

    @Test
    fun captureProgressIsReportedOrHolderReset() {
        val progress = ArrayList<Int>()
        val holder = CaptureCallbackHolder { progress.add(it) }
        TaskRunnable(holder, 0).run()
        assertEquals(listOf(100), progress)
        holder.reset()
        TaskRunnable(holder, 0).run()
        assertEquals(listOf(100), progress)
    }

    @Test
    fun handOffsReachTheirTargets() {
        val toolbar = androidx.appcompat.widget.Toolbar().also { TaskRunnable(it, 12).run() }
        assertEquals(1, toolbar.menuUpdates)
        assertTrue(androidx.media3.exoplayer.smoothstreaming.SsMediaSource().also { TaskRunnable(it, 10).run() }.released)
        assertFalse(io.flutter.plugin.platform.p_2().also { TaskRunnable(it, 9).run() }.shown)
        var removed = false
        TaskRunnable(object : com.google.firebase.firestore.ListenerRegistration { override fun remove() { removed = true } }, 7).run()
        assertTrue(removed)
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val future = scheduler.schedule({}, 1, TimeUnit.HOURS)
        TaskRunnable(future, 1).run()
        assertTrue(future.isCancelled)
        scheduler.shutdown()
        val operations = arrayListOf(d_2.h_2(d_2.Operation()), d_2.h_2(d_2.Operation()))
        val effect = d_2.g_2(operations)
        TaskRunnable(effect, 4).run()
        operations.forEach { assertSame(effect, it.a.completedBy) }
    }
}
