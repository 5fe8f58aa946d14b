// Stand-in for Firebase sessions' event logger: encodes a session event for sending.
package com.google.firebase.sessions

import org.json.JSONObject

class SessionEvent(@JvmField val eventType: String, @JvmField val sessionId: String)

class EventGDTLogger {
    companion object {
        /** The event as the JSON bytes that are sent. */
        @JvmStatic
        fun a(logger: EventGDTLogger, event: SessionEvent): ByteArray =
            JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId).toString().toByteArray()
    }
}
