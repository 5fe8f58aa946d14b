// Stand-in for Compose resources: resolved through the host's Context, so a missing one fails as on a device.
package androidx.compose.ui.res

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeHost

class Painter(@JvmField val resId: Int, @JvmField val drawable: Drawable)

@Composable
fun painterResource(id: Int): Painter = Painter(id, ComposeHost.context.resources.getDrawable(id, null))

@Composable
fun stringResource(id: Int): String = ComposeHost.context.getString(id)
