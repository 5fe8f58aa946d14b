package app.compose

import app.interaction.InteractionTracker
import app.runtime.ComposeContext
import app.runtime.ValueState
import app.uinode.UiNode

object ComposeHelpers {
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    /** Applies [setter] to the node being emitted when it is new or [value] differs from the last one. */
    @JvmStatic
    fun updateNode(composer: ComposeContext, setter: (UiNode, Any?) -> Unit, value: Any?) {
        if (composer.inserting() || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** Whether the component that [interactions] tracks has focus. */
    @JvmStatic
    fun collectIsFocused(interactions: InteractionTracker, composer: ComposeContext, changed: Int): ValueState<*> = interactions.focused
}
