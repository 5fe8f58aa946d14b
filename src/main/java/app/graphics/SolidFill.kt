package app.graphics

/** A brush of one colour, [packed] as a Color packs it. */
data class SolidFill(val packed: Long)
