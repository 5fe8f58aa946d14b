package app.json

/** The reader of the alternative parsing mode. */
class CaptureCallbackHolder(source: String) : JsonStreamReader(source)
