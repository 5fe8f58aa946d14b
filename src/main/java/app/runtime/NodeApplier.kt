package app.runtime

import app.uinode.UiNode

/** Builds a tree of [UiNode]s under [root] as the composer emits them. */
class NodeApplier(@JvmField val root: UiNode) {
    private val stack = arrayListOf(root)

    val current: UiNode get() = stack.last()

    fun insert(node: UiNode) {
        current.children.add(node)
    }

    /** Takes [node] out of [parent]; a node that sits deeper goes with its ancestor. */
    fun remove(node: UiNode, parent: UiNode) {
        parent.children.remove(node)
    }

    fun down(node: UiNode) {
        stack.add(node)
    }

    fun up() {
        stack.removeAt(stack.size - 1)
    }
}
