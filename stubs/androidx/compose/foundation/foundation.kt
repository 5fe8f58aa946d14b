// Stand-in for Compose foundation: an image node, background and click modifiers.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeHost
import androidx.compose.ui.res.Painter

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.d,
    colorFilter: ColorFilter? = null,
) = ComposeHost.emit(
    "Image", modifier,
    mapOf("resId" to painter.resId, "contentDescription" to contentDescription, "tint" to colorFilter?.color)
)

fun Modifier.background(color: Color, shape: Shape): Modifier = then("background", color to shape)

/** The click handler and whether it is enabled; a disabled one ignores clicks. */
class Clickable(@JvmField val enabled: Boolean, private val onClick: () -> Unit) {
    fun click() {
        if (enabled) onClick()
    }
}

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = then("clickable", Clickable(enabled, onClick))
