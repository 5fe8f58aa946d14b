package app.serialization

/** A JSON format and its settings. */
class Json(@JvmField val configuration: Configuration) {
    class Configuration(@JvmField val useAlternativeParsingMode: Boolean)
}
