/*
 * Emits a single text node and sets its modifier and text, writing each one only when it is new or
 * changed.
 */
package app.widgets

import androidx.compose.ui.Modifier
import app.compose.ComposeHelpers
import app.runtime.ComposeContext
import app.support.NodeFactory
import app.uinode.UiNode

object LabelText {
    /** Emits a text node showing [text]. */
    @JvmStatic
    fun render(text: String, modifier: Modifier, softWrap: Boolean, composer: ComposeContext, changed: Int, defaults: Int) {
        composer.startNode()
        // The first composition creates and inserts a new node, and later ones step into the
        // stored node. Either way the applier descends into it, and endNode climbs back out.
        if (composer.inserting()) {
            composer.createNode(NodeFactory(UiNode.Setters.CONSTRUCTOR, 1))
        } else {
            composer.useNode()
        }
        // Modifier and text take consecutive remembered slots, so these two calls must stay in the
        // same order on every pass.
        ComposeHelpers.updateNode(composer, UiNode.Setters.SET_MODIFIER, modifier)
        ComposeHelpers.updateNode(composer, UiNode.Setters.SET_TEXT, text)
        composer.endNode()
    }
}
