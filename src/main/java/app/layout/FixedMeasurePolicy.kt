package app.layout

/** The measure policy of a node without children. */
enum class FixedMeasurePolicy {
    INSTANCE
}
