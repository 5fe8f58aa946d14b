// Stand-in for Glide's byte buffer helpers (R8-shortened): a view of an array from offset a to limit b.
package n5

class a_2 {
    class b_2(@JvmField val c: ByteArray, @JvmField val a: Int, @JvmField val b: Int)
}
