package app.node

import app.runtime.ComposeContext
import app.uinode.UiNode

object NodeUpdates {
    /** Remembers [value] and applies [hash] to the node being emitted with [setter]. */
    @JvmStatic
    fun applyKeyHash(value: Int, composer: ComposeContext, hash: Int, setter: (UiNode, Any?) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(hash, setter)
    }
}
