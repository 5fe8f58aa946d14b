// Stand-in for Compose UI focus: the focus state and the modifier that reports its changes.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

class FocusState(@JvmField val isFocused: Boolean)

fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = then("onFocusChanged", onFocusChanged)
