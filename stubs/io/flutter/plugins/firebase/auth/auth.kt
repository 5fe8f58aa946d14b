// Stand-in for the Firebase Auth Flutter plugin's generated host APIs (R8-shortened handlers).
package io.flutter.plugins.firebase.auth

import uc.HostApi
import uc.a_2

class GeneratedAndroidFirebaseAuth {
    /**
     * These interfaces declare no methods of their own, unlike the generated ones, whose methods
     * carry the calls.
     */
    fun interface GenerateInterfaces : HostApi

    fun interface FirebaseAuthUserHostApi : HostApi {
        companion object {
            @JvmStatic fun c(api: FirebaseAuthUserHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
            @JvmStatic fun h(api: FirebaseAuthUserHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        }
    }

    fun interface MultiFactorUserHostApi : HostApi {
        companion object {
            @JvmStatic fun e(api: MultiFactorUserHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
            @JvmStatic fun f(api: MultiFactorUserHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        }
    }
}

object v_2 {
    @JvmStatic fun b(api: GeneratedAndroidFirebaseAuth.GenerateInterfaces, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
}
