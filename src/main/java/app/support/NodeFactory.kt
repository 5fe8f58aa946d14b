package app.support

import app.uinode.UiNode

/** Creates a node with [constructor] (kind 1). */
class NodeFactory(private val constructor: () -> UiNode, @JvmField val kind: Int) : () -> UiNode {
    override fun invoke(): UiNode = constructor()
}
