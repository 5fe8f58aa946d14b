// Stand-in for Flutter's platform view controller (R8-shortened); f(Boolean) sets whether its views are shown.
package io.flutter.plugin.platform

class p_2 {
    @JvmField var shown = true

    fun f(show: Boolean) {
        shown = show
    }
}
