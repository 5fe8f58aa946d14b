/*
 * Fixed theme values: one set of app colours as opaque ARGB constants, a shape with 4 dp rounded
 * corners, and a 48 dp menu button size. LocalAppColors holds a single fixed value.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The wallet's own colours. */
class AppColors(@JvmField val accent: Color, @JvmField val secondary: Color, @JvmField val highlight: Color)

object LocalAppColors {
    val current = AppColors(accent = Color(0xFF1A73E8), secondary = Color(0xFF5F6368), highlight = Color(0xFFF9AB00))
}

val BadgeShape = RoundedCornerShape(4.dp)

val MenuButtonSize = 48.dp
