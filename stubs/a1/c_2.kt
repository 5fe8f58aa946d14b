// Stand-in for Compose's packed Offset (R8-shortened): x in the high 32 bits, y in the low.
package a1

object c_2 {
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits(packed.toInt())
}
