// Stand-in for the video player Flutter plugin's generated host API (R8-shortened handlers).
package io.flutter.plugins.videoplayer

import uc.HostApi
import uc.a_2 as Channel

class Messages {
    fun interface AndroidVideoPlayerApi : HostApi
}

object a_2 {
    @JvmStatic fun c(api: Messages.AndroidVideoPlayerApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
    @JvmStatic fun d(api: Messages.AndroidVideoPlayerApi, message: Any?, reply: Channel.d_2<Any?>) = HostApi.handle(api, message, reply)
}
