// Stand-in for Compose's material icons: an icon is its vector's name.
package androidx.compose.material.icons

data class ImageVector(val name: String)

object Icons {
    object Default
}
