// Stand-in for Compose's text overflow.
package androidx.compose.ui.text.style

enum class TextOverflow { Clip, Ellipsis }
