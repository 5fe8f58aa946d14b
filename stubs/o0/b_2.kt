// Stand-in for collection's array map (R8-shortened): sorted hashes a, entries b, size c.
package o0

class b_2 {
    @JvmField var a = IntArray(0)
    @JvmField var b = arrayOfNulls<Any>(0)
    @JvmField var c = 0
}
