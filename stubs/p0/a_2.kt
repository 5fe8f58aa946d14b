// Stand-in for collection's container helpers (R8-shortened): binary search over sorted hashes.
package p0

object a_2 {
    /** The index of [hash] in the first [size] hashes, or the inverted insertion point. */
    @JvmStatic
    fun a(size: Int, hash: Int, hashes: IntArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            when {
                hashes[mid] < hash -> low = mid + 1
                hashes[mid] > hash -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }
}
