// Stand-in for Flutter's message channel (R8-shortened): handler, reply, and the shared host-API call.
package uc

class a_2 {
    fun interface c_2<T> {
        fun onMessage(message: T, reply: d_2<T>)
    }

    fun interface d_2<T> {
        fun reply(value: T)
    }
}

/** A generated host API: one call, taking the message's arguments. */
fun interface HostApi {
    fun call(args: List<Any?>): Any?

    companion object {
        /** Calls [api] with the message's arguments and replies its wrapped result, or the wrapped error. */
        @JvmStatic
        fun handle(api: HostApi, message: Any?, reply: a_2.d_2<Any?>) {
            val result = try {
                A2.g_2.M(api.call(message as List<Any?>))
            } catch (e: Throwable) {
                unnamed.l_2.a(e)
            }
            reply.reply(result)
        }
    }
}
