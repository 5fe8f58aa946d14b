// Stand-in for Compose's packed Offset (R8-shortened): the project's own unpacking.
package a1

import app.geometry.OffsetPacking

object c_2 {
    @JvmStatic
    fun d(packed: Long): Float = OffsetPacking.x(packed)

    @JvmStatic
    fun e(packed: Long): Float = OffsetPacking.y(packed)
}
