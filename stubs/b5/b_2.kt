// Stand-in for Glide's bytes resource (R8-shortened).
package b5

class b_2(@JvmField val bytes: ByteArray) : T4.u_2 {
    override fun get(): Any = bytes
}
