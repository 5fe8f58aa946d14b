// Stand-in for Compose graphics: colours, a tint filter and shapes.
package androidx.compose.ui.graphics

data class Color(val packed: Long)

class ColorFilter private constructor(@JvmField val color: Color) {
    companion object {
        fun tint(color: Color) = ColorFilter(color)
    }
}

interface Shape
