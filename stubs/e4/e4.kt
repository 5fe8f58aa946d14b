// Stand-in for Navigation's controller (R8-shortened): v is its navigator provider.
package e4

import android.content.Context

/** A navigator. */
open class I_2

class C_2(@JvmField val context: Context) {
    class Provider {
        @JvmField val navigators = LinkedHashMap<String, I_2>()

        /** Adds [navigator] under its name, replacing one of the same name. */
        fun a(navigator: I_2) {
            navigators[navigator.javaClass.simpleName] = navigator
        }
    }

    @JvmField val v = Provider()
}
