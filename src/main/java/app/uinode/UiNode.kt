/*
 * Holds one emitted node's properties and its child list. The composer creates nodes through
 * Setters.CONSTRUCTOR and writes each property through the matching Setters function, which casts
 * the untyped value.
 */
package app.uinode

import androidx.compose.ui.Modifier

/** A node of the UI tree that the composer emits. */
class UiNode {
    @JvmField var measurePolicy: Any? = null
    @JvmField var locals: Map<*, *>? = null
    @JvmField var modifier: Modifier = Modifier
    @JvmField var keyHash = 0
    @JvmField var text: String? = null
    @JvmField val children = ArrayList<UiNode>()

    /**
     * A value of the wrong type, or a null, throws in every setter except SET_MEASURE_POLICY,
     * which stores anything.
     */
    object Setters {
        @JvmField val CONSTRUCTOR: () -> UiNode = ::UiNode
        @JvmField val SET_MEASURE_POLICY: (UiNode, Any?) -> Unit = { node, value -> node.measurePolicy = value }
        @JvmField val SET_LOCALS: (UiNode, Any?) -> Unit = { node, value -> node.locals = value as Map<*, *> }
        @JvmField val SET_MODIFIER: (UiNode, Any?) -> Unit = { node, value -> node.modifier = value as Modifier }
        @JvmField val SET_KEY_HASH: (UiNode, Any?) -> Unit = { node, value -> node.keyHash = value as Int }
        @JvmField val SET_TEXT: (UiNode, Any?) -> Unit = { node, value -> node.text = value as String }
    }
}
