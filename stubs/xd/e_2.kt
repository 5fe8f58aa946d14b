// Stand-in for a serial descriptor (R8-shortened): a() its name, e() its kind.
package xd

interface e_2 {
    fun a(): String

    fun e(): Any
}
