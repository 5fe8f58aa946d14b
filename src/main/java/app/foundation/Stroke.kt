package app.foundation

import app.graphics.SolidFill

/** A line of [width] drawn with [brush]. */
data class Stroke(val width: Float, val brush: SolidFill)
