// Stand-in for the Firebase Core Flutter plugin's generated host API.
package io.flutter.plugins.firebase.core

import uc.HostApi
import uc.a_2

class GeneratedAndroidFirebaseCore {
    fun interface FirebaseAppHostApi : HostApi {
        companion object {
            @JvmStatic fun c(api: FirebaseAppHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
            @JvmStatic fun d(api: FirebaseAppHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        }
    }
}
