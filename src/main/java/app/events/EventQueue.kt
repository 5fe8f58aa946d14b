package app.events

import app.queued.QueuedEvent

/** Events waiting to run, head first, and the one that is running, if any. */
class EventQueue {
    @JvmField val queue = ArrayList<QueuedEvent>()
    @JvmField var active: QueuedEvent? = null
}
