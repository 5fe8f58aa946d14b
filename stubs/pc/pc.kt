// Stand-in for the wakelock plugin (R8-shortened): keeps its activity's screen on.
package pc

import android.app.Activity

/** The plugin's state: the activity it is attached to, or null. */
class b_2(@JvmField val a: Activity?)

/** No activity to act on. */
class a_2 : RuntimeException("wakelock requires a foreground activity")

class c_2 {
    @JvmField var a: b_2? = null

    /** Sets or clears the keep-screen-on flag (0x80) on the activity's window. */
    fun a(toggle: unnamed.g_2) {
        val activity = a?.a ?: throw a_2()
        if (toggle.a == true) activity.window.addFlags(0x80) else activity.window.clearFlags(0x80)
    }
}
