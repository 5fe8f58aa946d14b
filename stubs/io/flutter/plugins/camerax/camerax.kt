// Stand-in for the CameraX Flutter plugin's generated host APIs (R8-shortened handlers): each replies its API's result.
package io.flutter.plugins.camerax

import uc.HostApi
import uc.a_2

class GeneratedCameraXLibrary {
    /**
     * These interfaces declare no methods of their own, unlike the generated CameraX APIs, whose
     * methods each carry one call.
     */
    fun interface AspectRatioStrategyHostApi : HostApi
    fun interface CameraHostApi : HostApi
    fun interface DeviceOrientationManagerHostApi : HostApi
    fun interface ResolutionSelectorHostApi : HostApi

    fun interface ImageCaptureHostApi : HostApi {
        companion object {
            @JvmStatic fun e(api: ImageCaptureHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        }
    }

    fun interface ProcessCameraProviderHostApi : HostApi {
        companion object {
            @JvmStatic fun f(api: ProcessCameraProviderHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        }
    }

    class PendingRecordingFlutterApi {
        /** Gets the answer to a call made on the Flutter side. */
        fun interface Reply {
            fun reply(value: Any?)
        }

        companion object {
            @JvmStatic fun b(reply: Reply, value: Any?) = reply.reply(value)
        }
    }
}

object A_2 {
    @JvmStatic fun b(api: GeneratedCameraXLibrary.AspectRatioStrategyHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
}

object H_2 {
    @JvmStatic fun b(api: GeneratedCameraXLibrary.CameraHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
}

object L_2 {
    @JvmStatic fun c(api: GeneratedCameraXLibrary.DeviceOrientationManagerHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
}

object d0_2 {
    @JvmStatic fun b(api: GeneratedCameraXLibrary.ResolutionSelectorHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
}

fun interface PigeonApiCamera2CameraInfo : HostApi {
    companion object {
        @JvmStatic fun b(api: PigeonApiCamera2CameraInfo, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiLiveData : HostApi {
    companion object {
        @JvmStatic fun a(api: PigeonApiLiveData, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiPreview : HostApi {
    companion object {
        @JvmStatic fun a(api: PigeonApiPreview, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiQualitySelector : HostApi {
    companion object {
        @JvmStatic fun a(api: PigeonApiQualitySelector, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiResolutionFilter : HostApi {
    companion object {
        @JvmStatic fun a(api: PigeonApiResolutionFilter, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}
