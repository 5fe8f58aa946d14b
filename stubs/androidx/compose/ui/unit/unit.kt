// Stand-in for Compose units.
package androidx.compose.ui.unit

typealias Dp = app.units.DpValue

/**
 * Keeps only the number, unlike Compose's TextUnit, which also records whether it is sp or em.
 */
data class TextUnit(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())

val Int.sp: TextUnit get() = TextUnit(toFloat())
