// Stand-in for the Cloud Firestore Flutter plugin's generated host API.
package io.flutter.plugins.firebase.firestore

import uc.HostApi
import uc.a_2

class GeneratedAndroidFirebaseFirestore {
    /**
     * No methods of its own, unlike the generated API.
     */
    fun interface FirebaseFirestoreHostApi : HostApi {
        companion object {
            @JvmStatic fun s(api: FirebaseFirestoreHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
            @JvmStatic fun v(api: FirebaseFirestoreHostApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        }
    }
}
