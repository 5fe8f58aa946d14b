package app.units

/** A length in density-independent pixels. */
data class DpValue(val value: Float)
