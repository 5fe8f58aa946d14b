// Stand-in for Compose's layout coordinator (R8-shortened): w.w is its layout node.
package androidx.compose.ui.node

/** A layout node: u()?.c is its parent, M.c its coordinator. */
class LayoutNode(private val parent: LayoutNode?) {
    class Parent(@JvmField val c: LayoutNode?)
    class Chain(@JvmField val c: l_2)

    @JvmField val M = Chain(l_2(this))

    fun u(): Parent? = Parent(parent)
}

class l_2(node: LayoutNode) {
    class Delegate(@JvmField val w: LayoutNode)

    @JvmField val w = Delegate(node)

    /** The coordinator that lays this one out: itself, outermost in its node. */
    fun W0(): l_2? = this
}
