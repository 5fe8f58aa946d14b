// Stand-in for Compose Material 3 (R8-shortened theme members): components as nodes, the theme's colours and styles.
package androidx.compose.material3

import androidx.compose.material.icons.ImageVector
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeHost
import androidx.compose.ui.res.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class TextStyle(val fontSize: Float)

object MaterialTheme {
    object colorScheme {
        fun d() = Color(0xFF1C1B1F)
        fun e() = Color(0xFF49454F)
        fun h() = Color(0xFFE7E0EC)
    }

    object typography {
        @JvmField val f = TextStyle(16f)
        @JvmField val j = TextStyle(12f)
    }
}

/**
 * Only text and color are recorded; Compose's Text applies fontSize, fontWeight, overflow,
 * maxLines and style, which are dropped here.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
    fontSize: TextUnit? = null,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle? = null,
) = ComposeHost.emit("Text", modifier, mapOf("text" to text, "color" to color))

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) =
    ComposeHost.emit("Icon", modifier, mapOf("vector" to imageVector.name, "contentDescription" to contentDescription))

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color? = null) =
    ComposeHost.emit("Icon", modifier, mapOf("resId" to painter.resId, "contentDescription" to contentDescription, "tint" to tint))

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) =
    ComposeHost.emit("IconButton", modifier, mapOf("enabled" to enabled, "onClick" to onClick), content)

class RadioButtonColors(@JvmField val selectedColor: Color, @JvmField val unselectedColor: Color)

object RadioButtonDefaults {
    fun colors(selectedColor: Color, unselectedColor: Color) = RadioButtonColors(selectedColor, unselectedColor)
}

@Composable
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, colors: RadioButtonColors? = null) =
    ComposeHost.emit("RadioButton", modifier, mapOf("selected" to selected, "onClick" to onClick, "colors" to colors))

/**
 * strokeWidth is ignored in this stub, unlike Compose, which draws the ring with it.
 */
@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, strokeWidth: Dp? = null) =
    ComposeHost.emit("CircularProgressIndicator", modifier)
