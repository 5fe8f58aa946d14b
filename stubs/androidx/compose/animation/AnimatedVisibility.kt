// Stand-in for Compose's animated visibility: its content is there only while visible.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeHost

@Composable
fun AnimatedVisibility(visible: Boolean, content: @Composable () -> Unit) =
    ComposeHost.emit("AnimatedVisibility", Modifier, mapOf("visible" to visible)) { if (visible) content() }
