/*
 * Keeps one MutableValueState per remembered slot. The first composition stores a new one; later
 * ones reuse it and overwrite its value with the latest argument.
 */
package app.support

import app.runtime.ComposeContext
import app.runtime.MutableValueState

object StateHelpers {
    /** A remembered state that holds the latest [value]. */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: ComposeContext): MutableValueState {
        var state = composer.rememberedValue()
        if (state === ComposeContext.Empty) {
            state = MutableValueState(value)
            composer.updateRememberedValue(state)
        }
        return (state as MutableValueState).also { it.value = value }
    }
}
