// Stand-in for the image picker Flutter plugin's generated host API.
package io.flutter.plugins.imagepicker

import uc.HostApi
import uc.a_2

class Messages {
    fun interface ImagePickerApi : HostApi {
        companion object {
            @JvmStatic fun e(api: ImagePickerApi, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        }
    }
}
