package events

class Listeners {
    /** An event that is sent to one listener at a time. */
    fun interface Event : T2.j.a_2<Any?>
}
