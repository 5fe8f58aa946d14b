package app.connection

import app.processing.ProcessorSession

/** The open sessions by key; null when none was ever opened. */
class ConnectionMap(@JvmField var connections: Map<Any, ProcessorSession>?)
