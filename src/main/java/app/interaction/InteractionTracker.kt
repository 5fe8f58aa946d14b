package app.interaction

import app.runtime.MutableValueState

/** Tracks whether its component has focus, as a state that compositions read. */
class InteractionTracker {
    @JvmField val focused = MutableValueState(false)
}
