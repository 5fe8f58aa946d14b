/*
 * Runs one deferred action on an item, choosing the action from an integer kind fixed at
 * construction. The item's runtime type must match what the chosen branch casts it to, or the cast
 * throws ClassCastException. Kinds 0 to 12 have their own branches, and any other value, including
 * negatives, falls to the camera-controller branch. Each branch does a single piece of work and
 * returns.
 */
package app.tasks

import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.d_2
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import app.camera.CameraController
import app.connection.ConnectionMap
import app.connectivity.ConnectivityMapper
import app.connectivity.ConnectivityRequest
import app.events.EventQueue
import app.logging.Logger
import app.processing.ProcessorSession
import app.recording.CameraState
import app.recording.RecordingFinalizer
import app.recording.VideoRecorder
import app.statemachine.StateMachine
import app.support.Preconditions
import com.google.firebase.firestore.ListenerRegistration
import io.flutter.plugin.platform.p_2
import java.util.concurrent.ScheduledFuture

/**
 * Runs one of several deferred actions on [item], selected by [kind].
 */
class TaskRunnable(@JvmField val item: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                (this.item as Toolbar).n()
                return
            }
            11 -> {
                val request = this.item as ConnectivityRequest
                val manager = request.mapper.manager
                // Reads the capabilities of the manager's current active network and passes their
                // map form to the request's sink as a success result.
                request.sink.success(ConnectivityMapper.toMap(manager.getNetworkCapabilities(manager.activeNetwork)))
                return
            }
            10 -> {
                (this.item as SsMediaSource).z()
                return
            }
            9 -> {
                (this.item as p_2).f(false)
                return
            }
            8 -> {
                val machine = (this.item as StateMachine.StateListener).machine
                // The stop flag is set whatever the machine's state is, but handlePending is
                // called right away only when the state is STARTED.
                machine.pendingStop = true
                if (machine.state === StateMachine.MachineState.STARTED) {
                    machine.handlePending()
                }

                return
            }
            7 -> {
                (this.item as ListenerRegistration).remove()
                return
            }
            6 -> {
                val recorder = this.item as VideoRecorder
                // These locals are filled while the recorder's lock is held and acted on after it
                // is released, so startRecording and finalizeRecording run outside the lock.
                var request: VideoRecorder.RecordingRequest? = null
                var finalizer: RecordingFinalizer? = null
                var paused = true
                var error = 0

                synchronized(recorder.lock) {
                    Logger.d("Recorder", "tryServicePendingRecording on state: " + recorder.state)
                    val ordinal = recorder.state.ordinal
                    // Only the two pending states are serviced; ordinal 1 starts unpaused.
                    if (ordinal == 1 || ordinal == 2) {
                        if (ordinal == 1) {
                            paused = false
                        }

                        // When the camera is inactive, the pending finalizer is taken and cleared
                        // together with the other pending work, and it is finalized with error
                        // code 4.
                        if (recorder.cameraState == CameraState.Type.INACTIVE) {
                            finalizer = recorder.pendingFinalizer
                            recorder.pendingFinalizer = null
                            recorder.clearPending()
                            error = 4
                        } else if (recorder.activeRecording == null && !recorder.needsReset) {
                            if (recorder.pendingRecording != null) {
                                request = recorder.createRequest(recorder.state)
                            }
                        } else {
                            Logger.w(
                                "Recorder",
                                "PendingRecording is not handled, active recording = " + recorder.activeRecording +
                                    ", need reset flag = " + recorder.needsReset
                            )
                        }
                    }
                }

                // At most one of request and finalizer is non-null, because they are set in
                // separate branches. If pendingFinalizer was null, neither runs.
                if (request != null) {
                    recorder.startRecording(request, paused)
                    return
                }

                if (finalizer != null) {
                    recorder.finalizeRecording(finalizer, error)
                    return
                }

                return
            }
            5 -> {
                // Drains the queue from the front until it is empty or an active entry is set.
                // Each head runs before it is removed, so if it throws, it stays queued. For
                // example, three queued events with no active entry run in order and leave the
                // queue empty.
                while (true) {
                    val eventQueue = this.item as EventQueue
                    val events = eventQueue.queue
                    if (events.isEmpty() || eventQueue.active != null) {
                        return
                    }
                    events[0].runnable.run()
                    events.removeAt(0)
                }
            }
            4 -> {
                val effect = this.item as d_2.g_2
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }

                val iterator = (effect.c as ArrayList<*>).iterator()

                // Every element of the effect's list receives the same effect, in list order.
                while (iterator.hasNext()) {
                    (iterator.next() as d_2.h_2).a.c(effect)
                }

                return
            }
            3 -> {
                val connections = (this.item as ConnectionMap).connections
                // A null connection map leaves nothing to release.
                if (connections != null) {
                    val iterator = connections.values.iterator()

                    while (iterator.hasNext()) {
                        iterator.next().release()
                    }
                }

                return
            }
            2 -> {
                val session = this.item as ProcessorSession
                // A closed session is left alone, so finish is not called on it.
                if (!session.closed) {
                    session.finish()
                }

                return
            }
            1 -> {
                (this.item as ScheduledFuture<*>).cancel(true)
                return
            }
            0 -> {
                val holder = this.item as CaptureCallbackHolder
                // When a callback is present it gets a progress value of 100. Otherwise the holder
                // is reset.
                if (holder.callback() != null) {
                    holder.callback()!!.onCaptureProcessProgressed(100)
                } else {
                    holder.reset()
                }

                return
            }
            else -> {
                val camera = this.item as CameraController
                // Both pending flags are cleared before the state is checked, whichever path
                // follows.
                camera.configAndClosePending = false
                camera.closePending = false
                camera.debugLog("OpenCameraConfigAndClose is done, state: " + camera.state, null)
                val ordinal = camera.state.ordinal
                // Ordinal 1 or 5 finishes the close once no sessions are pending. Ordinal 7 either
                // reports the stored error or, when the code is 0, calls tryOpen(false). Any other
                // state is only logged.
                if (ordinal != 1 && ordinal != 5) {
                    if (ordinal != 7) {
                        camera.debugLog("OpenCameraConfigAndClose finished while in state: " + camera.state, null)
                    } else {
                        val errorCode = camera.errorCode
                        if (errorCode != 0) {
                            camera.debugLog(
                                "OpenCameraConfigAndClose in error: " + CameraController.errorToString(errorCode),
                                null
                            )
                            camera.errorListener.notifyError()
                        } else {
                            camera.tryOpen(false)
                        }
                    }
                } else {
                    Preconditions.checkState(camera.pendingSessions.isEmpty(), null)
                    camera.finishClose()
                }

                return
            }
        }
    }
}
