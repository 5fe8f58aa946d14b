// Stand-in for Compose layouts: rows, columns and boxes as nodes, and the layout modifiers as elements.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeHost
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface RowScope {
    fun Modifier.weight(weight: Float): Modifier = then("weight", weight)

    companion object : RowScope
}

/**
 * Row, Column and Box ignore their alignment argument in this stub, unlike Compose, which places
 * children by it.
 */
@Composable
fun Row(modifier: Modifier = Modifier, verticalAlignment: Alignment = Alignment.i, content: @Composable RowScope.() -> Unit) =
    ComposeHost.emit("Row", modifier) { RowScope.content() }

@Composable
fun Column(modifier: Modifier = Modifier, horizontalAlignment: Alignment = Alignment.k, content: @Composable () -> Unit) =
    ComposeHost.emit("Column", modifier, content = content)

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.k, content: @Composable () -> Unit) =
    ComposeHost.emit("Box", modifier, content = content)

fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp, start: Dp = horizontal, end: Dp = horizontal): Modifier =
    then("padding", listOf(start, vertical, end, vertical))

fun Modifier.size(size: Dp): Modifier = then("size", size)

/** The exact size, whatever the incoming constraints. */
fun Modifier.o(size: Dp): Modifier = then("requiredSize", size)

fun Modifier.fillMaxWidth(fraction: Float): Modifier = then("fillMaxWidth", fraction)

fun Modifier.defaultMinSize(minHeight: Dp): Modifier = then("minHeight", minHeight)
