/*
 * Reads string resources through the Context that the composition provides under a local key;
 * without that local, the cast to Context throws.
 */
package app.material

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.runtime.ComposeContext

object ResourceHelpers {
    /** The string [id] from the composition's Context. */
    @JvmStatic
    fun stringResource(id: Int, composer: ComposeContext): String =
        (composer.consume(AndroidCompositionLocals_androidKt.b_6) as Context).getString(id)
}
