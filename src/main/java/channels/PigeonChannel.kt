package channels

/** A platform channel's messages: each handler answers a message through its reply. */
class PigeonChannel {
    fun interface MessageHandler {
        fun onMessage(obj: Any?, reply: Reply)
    }

    fun interface Reply : uc.a_2.d_2<Any?>

    class IncomingHandler {
        /** The reply to one incoming message: hands the answer on to [sink]. */
        class HandlerReply(private val sink: (Any?) -> Unit) : Reply {
            override fun reply(value: Any?) {
                sink(value)
            }
        }
    }
}
