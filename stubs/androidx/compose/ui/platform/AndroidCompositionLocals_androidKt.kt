// Stand-in for Compose's Android composition locals (R8-shortened): b_6 is the Context.
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val b_6 = Any()
}
