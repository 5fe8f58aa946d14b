package app.focus

import androidx.compose.ui.focus.FocusState
import app.autofill.AutofillEntry
import app.autofill.AutofillService

/** Requests autofill for [entry] when its component gains focus and cancels it when focus leaves (kind 0). */
class FocusCallback(@JvmField val kind: Int, private val entry: AutofillEntry, private val autofill: AutofillService) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) autofill.request(entry) else autofill.cancel(entry)
    }
}
