package app.json

/** The reader of the alternative parsing mode. */
class AlternativeJsonStreamReader(source: String) : JsonStreamReader(source)
