// Stand-in for Glide's resource transcoder (R8-shortened).
package f5

interface b_2 {
    fun d(resource: T4.u_2, options: R4.h_2): T4.u_2
}
