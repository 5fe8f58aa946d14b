package app.geometry

/** Two floats packed in a Long: the first in the high 32 bits, the second in the low. */
object OffsetPacking {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}

object SizePacking {
    @JvmStatic
    fun width(packed: Long): Float = OffsetPacking.x(packed)

    @JvmStatic
    fun height(packed: Long): Float = OffsetPacking.y(packed)
}

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
