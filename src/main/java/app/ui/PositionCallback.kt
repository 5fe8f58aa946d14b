package app.ui

import androidx.compose.ui.layout.LayoutCoordinates
import app.autofill.AutofillEntry
import app.util.AppHelpers

/** Stores the bounds of [entry]'s component once it is positioned (kind 7). */
class PositionCallback(private val entry: AutofillEntry, @JvmField val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        entry.bounds = with(AppHelpers) { coordinates.positionInWindow.packedToRect(coordinates.size) }
    }
}
