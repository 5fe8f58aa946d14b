// Stand-in for Compose's font weight (R8-shortened constants: v is semi-bold).
package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) {
    companion object {
        @JvmField val v = FontWeight(600)
    }
}
