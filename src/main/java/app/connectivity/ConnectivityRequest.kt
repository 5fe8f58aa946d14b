package app.connectivity

import channels.MethodCallChannel

/** A request for the connection state: the mapper that reads it and the result it goes to. */
class ConnectivityRequest(@JvmField val mapper: ConnectivityMapper, @JvmField val sink: MethodCallChannel.CallResult)
