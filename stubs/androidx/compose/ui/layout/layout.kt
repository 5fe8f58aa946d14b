// Stand-in for Compose UI layout: a placed component's packed position in its window and size, and the modifier that reports them.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

class LayoutCoordinates(@JvmField val positionInWindow: Long, @JvmField val size: Long)

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    then("onGloballyPositioned", onGloballyPositioned)
