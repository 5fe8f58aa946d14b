/*
 * A single class that implements many callback interfaces, each by casting its stored target to
 * the type that interface needs and forwarding the call to it. Methods that serve more than one
 * use choose their branch by the integer kind, so a dispatcher must be built with the kind that
 * matches the interface it is handed to, or the cast fails with a ClassCastException when the
 * callback fires. Methods that ignore kind assume one target type. Apart from the two constructor
 * fields, the only state touched is the shared ObserverRegistry list written by
 * updateRegisteredList.
 */
package dispatch

import errors.MessageException

import app.callbacks.Callback

import util.CollectionOps

import app.tasks.FutureProvider

import payloads.Payload

import playback.AudioSettings
import playback.PlaybackSession

import events.Listeners

import surface.SurfaceOutputHandle

import functions.ObserverFunction

import listeners.Listener

import failures.Failure
import failures.FailureListener

import mapping.ValueMapper

import suppliers.ValueSupplier

import runnables.DispatchRunnable

import snapshots.ObserverRegistry

import channels.MethodCallChannel
import channels.PigeonChannel

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.firestore.Query
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent

import io.flutter.plugins.camerax.A_2
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.H_2
import io.flutter.plugins.camerax.L_2
import io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo
import io.flutter.plugins.camerax.PigeonApiLiveData
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.camerax.PigeonApiQualitySelector
import io.flutter.plugins.camerax.PigeonApiResolutionFilter
import io.flutter.plugins.camerax.d0_2
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi

import java.util.concurrent.Callable

/**
 * The target is the object every callback forwards to, and the kind picks the path inside the
 * when-based methods; both are fixed at construction and exposed as JVM fields.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, Callback, FailureListener, ValueMapper, Listeners.Event, Listener,
    BreadcrumbSource, Continuation<Any?, Any?>, ValueSupplier, PigeonChannel.MessageHandler, PigeonChannel.Reply {

    /**
     * Uses kind 4, which none of the when expressions below names, so any kind-switched method
     * reaches its else branch with this observer as target.
     */
    constructor(observer: ObserverFunction) : this(observer, 4)

    /**
     * Reports the failure to the pending method-channel result as an error, with the failure's
     * string form as code, its detail as message and no extra details.
     */
    override fun onFailure(failure: Failure) {
        (target as MethodCallChannel.CallResult).error(failure.toString(), failure.detail(), null)
    }

    /**
     * Kind 3 only checks that the value is a Payload and returns it unchanged; every other kind
     * treats the target as the logger and the value as a SessionEvent and returns what
     * EventGDTLogger.a yields.
     */
    override fun transform(o: Any?): Any? = when (kind) {
        3 -> o as Payload
        else -> EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
    }

    /**
     * Never yields a value: each call throws a MessageException whose message is the target, which
     * must be a String.
     */
    override fun provide(): Any? = throw MessageException(target as String)

    /**
     * Holding the lock across read and reassignment keeps two concurrent calls from both combining
     * the same old list and one losing the other's entry.
     */
    fun updateRegisteredList() {
        // Swaps in a new shared list, built from the old one and this target, under the registry lock.
        synchronized(ObserverRegistry.lock) { ObserverRegistry.observers = CollectionOps.combine(ObserverRegistry.observers, target) }
    }

    /**
     * Kind 0 schedules a DispatchRunnable holding the completer on the controller's executor, so
     * the future is settled from that executor rather than on the caller's thread. Any other kind
     * stores the completer in the surface handle's closeCompleter field. The returned string is
     * the label CallbackToFutureAdapter attaches to the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        0 -> {
            // Smart-casts the target so its executor can be read below; a target of any other type
            // throws here before anything is scheduled.
            target as CaptureRequestController

            val runnable = DispatchRunnable(1, target, completer)
            target.executor.execute(runnable)
            "addCaptureRequestOptions"
        }
        else -> {
            (target as SurfaceOutputHandle).closeCompleter = completer
            "SurfaceOutputImpl close future complete"
        }
    }

    /**
     * Kind 6 hands the target to the listener as changed audio attributes; any other kind hands it
     * over as the cue list.
     */
    override fun invoke(o: Any?) {
        val listener: PlaybackSession.EventListener = o as PlaybackSession.EventListener
        when (kind) {
            6 -> {
                val attributes: AudioSettings = target as AudioSettings
                listener.onAudioAttributesChanged(attributes)
            }
            else -> {
                val cues: List<*> = target as List<*>
                listener.onCues(cues)
            }
        }
    }

    /**
     * Routes an incoming channel message and its reply to the host API chosen by kind. Kinds 13 to
     * 28 except 17 each name one API, and every other kind, 17 included, goes to the asynchronous
     * shared-preferences API. Kinds 20 to 24 and the default also require the reply to be a
     * HandlerReply.
     */
    override fun onMessage(obj: Any?, reply: PigeonChannel.Reply) {
        when (kind) {
            13 -> A_2.b(target as GeneratedCameraXLibrary.AspectRatioStrategyHostApi, obj, reply)
            14 -> H_2.b(target as GeneratedCameraXLibrary.CameraHostApi, obj, reply)
            15 -> L_2.c(target as GeneratedCameraXLibrary.DeviceOrientationManagerHostApi, obj, reply)
            16 -> GeneratedCameraXLibrary.ImageCaptureHostApi.e(target as GeneratedCameraXLibrary.ImageCaptureHostApi, obj, reply)
            18 -> GeneratedCameraXLibrary.ProcessCameraProviderHostApi.f(target as GeneratedCameraXLibrary.ProcessCameraProviderHostApi, obj, reply)
            19 -> d0_2.b(target as GeneratedCameraXLibrary.ResolutionSelectorHostApi, obj, reply)
            20 -> PigeonApiCamera2CameraInfo.Companion.b(target as PigeonApiCamera2CameraInfo, obj, reply as PigeonChannel.IncomingHandler.HandlerReply)
            21 -> PigeonApiLiveData.Companion.a(target as PigeonApiLiveData, obj, reply as PigeonChannel.IncomingHandler.HandlerReply)
            22 -> PigeonApiPreview.Companion.a(target as PigeonApiPreview, obj, reply as PigeonChannel.IncomingHandler.HandlerReply)
            23 -> PigeonApiQualitySelector.Companion.a(target as PigeonApiQualitySelector, obj, reply as PigeonChannel.IncomingHandler.HandlerReply)
            24 -> PigeonApiResolutionFilter.Companion.a(target as PigeonApiResolutionFilter, obj, reply as PigeonChannel.IncomingHandler.HandlerReply)
            25 -> io.flutter.plugins.firebase.auth.v_2.b(target as GeneratedAndroidFirebaseAuth.GenerateInterfaces, obj, reply)
            26 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.v(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, obj, reply)
            27 -> Messages.ImagePickerApi.e(target as Messages.ImagePickerApi, obj, reply)
            28 -> io.flutter.plugins.sharedpreferences.a_2.i(target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, obj, reply)
            else -> SharedPreferencesAsyncApi.Companion.i(target as SharedPreferencesAsyncApi, obj, reply as PigeonChannel.IncomingHandler.HandlerReply)
        }
    }

    /**
     * Passes the handler to the target proxy through AnalyticsDeferredProxy.c, with no kind check.
     */
    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler) {
        AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, breadcrumbHandler)
    }

    /**
     * Forwards the received value, together with the target reply object, to the pending-recording
     * API's static handler.
     */
    override fun reply(obj: Any?) {
        GeneratedCameraXLibrary.PendingRecordingFlutterApi.b(target as GeneratedCameraXLibrary.PendingRecordingFlutterApi.Reply, obj)
    }

    /**
     * Kind 10 pairs the finished task with the Callable target for CrashlyticsWorker.a, and any
     * other kind pairs it with the Query target; the result becomes the continuation task's value.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        10 -> CrashlyticsWorker.a(target as Callable<*>, task)
        else -> Query.c(target as Query, task)
    }
    /**
     * Blocks in get() until the target future finishes, then returns the future supplied by its
     * result; a failed or cancelled target surfaces as the exception get() throws.
     */
    override fun apply(o: Any?): ListenableFuture<*> {
        return ((target as ListenableFuture<*>).get() as FutureProvider).future()
    }
}
