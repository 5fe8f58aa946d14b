package app.json

/** Reads JSON tokens from [source]. */
open class JsonStreamReader(@JvmField val source: String)
