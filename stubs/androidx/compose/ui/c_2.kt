// Stand-in for Compose UI's modifier materialization (R8-shortened): modifiers here have no composed parts, so it is the modifier itself.
package androidx.compose.ui

import app.runtime.ComposeContext

object c_2 {
    @JvmStatic
    fun b(composer: ComposeContext, modifier: Modifier): Modifier = modifier
}
