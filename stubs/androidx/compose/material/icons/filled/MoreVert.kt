// Stand-in for Compose's filled MoreVert icon.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.ImageVector
import androidx.compose.material.icons.Icons

val Icons.Default.MoreVert: ImageVector get() = ImageVector("MoreVert")
