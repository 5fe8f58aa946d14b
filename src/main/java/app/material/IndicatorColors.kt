/*
 * Picks a text field's indicator colour from its enabled, error and focus state and returns the
 * colour as a remembered state.
 */
package app.material

import androidx.compose.ui.graphics.Color
import app.interaction.InteractionTracker
import app.runtime.ComposeContext
import app.runtime.ValueState
import app.support.StateHelpers

/** The colours of a text field's indicator line. */
class IndicatorColors(
    @JvmField val focusedColor: Color,
    @JvmField val unfocusedColor: Color,
    @JvmField val disabledColor: Color,
    @JvmField val errorColor: Color
) {
    @Suppress("UNCHECKED_CAST")
    fun indicatorColor(enabled: Boolean, isError: Boolean, interactions: InteractionTracker, composer: ComposeContext, changed: Int): ValueState<Color> {
        // Disabled wins over error, and error wins over focus: a field that is enabled, in error
        // and focused gets errorColor.
        val color = when {
            !enabled -> disabledColor
            isError -> errorColor
            interactions.focused.value as Boolean -> focusedColor
            else -> unfocusedColor
        }
        // The same state object comes back on every pass with its value replaced, so readers see
        // the new colour.
        return StateHelpers.rememberUpdated(color, composer) as ValueState<Color>
    }
}
