/*
 * A block that fits RestartScope.updateBlock and reruns showElementLabel with the element,
 * modifier and flags captured when it was created.
 */
package app.ui

import androidx.compose.ui.Modifier
import app.runtime.ComposeContext
import app.support.updateChangedFlags
import app.util.AppHelpers

/** Recomposes showElementLabel with the caller's flags, forced. */
class ElementLabelRestart(
    private val element: LabeledElement,
    private val changed: Int,
    @JvmField val defaults: Int,
    private val modifier: Modifier
) : (ComposeContext, Int) -> Unit {
    /**
     * The scope's argument is ignored. The bit of value 1 is set in the saved flags before
     * updateChangedFlags adjusts them.
     */
    override fun invoke(composer: ComposeContext, force: Int) =
        AppHelpers.showElementLabel(element, modifier, composer, updateChangedFlags(changed or 1))
}
