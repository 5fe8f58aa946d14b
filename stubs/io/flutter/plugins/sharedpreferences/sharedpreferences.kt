// Stand-in for the shared preferences Flutter plugin's generated host APIs (R8-shortened handlers).
package io.flutter.plugins.sharedpreferences

import uc.HostApi
import uc.a_2 as Channel

class Messages {
    /**
     * Neither interface here declares methods of its own, unlike the generated APIs, whose methods
     * carry each call.
     */
    fun interface SharedPreferencesApi : HostApi
}

object a_2 {
    @JvmStatic fun d(api: Messages.SharedPreferencesApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
    @JvmStatic fun e(api: Messages.SharedPreferencesApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
    @JvmStatic fun i(api: Messages.SharedPreferencesApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
}

fun interface SharedPreferencesAsyncApi : HostApi {
    companion object {
        @JvmStatic fun c(api: SharedPreferencesAsyncApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
        @JvmStatic fun f(api: SharedPreferencesAsyncApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
        @JvmStatic fun i(api: SharedPreferencesAsyncApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}
