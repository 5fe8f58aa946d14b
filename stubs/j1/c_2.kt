// Stand-in for Compose's Key (R8-shortened): the key code in the high 32 bits.
package j1

import android.view.KeyEvent

object c_2 {
    @JvmStatic
    fun r(event: KeyEvent): Long = event.keyCode.toLong() shl 32
}
