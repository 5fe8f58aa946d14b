// Stand-in for androidx.core's WindowInsetsCompat (R8-shortened): keeps the platform insets it wraps.
package k2

import android.view.View
import android.view.WindowInsets

class V_2(@JvmField val insets: WindowInsets) {
    companion object {
        @JvmStatic
        fun g(view: View?, insets: WindowInsets): V_2 = V_2(insets)
    }
}
