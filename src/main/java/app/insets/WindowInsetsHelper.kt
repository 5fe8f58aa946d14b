/*
 * Reads the current window's insets from the WindowManager's currentWindowMetrics and wraps them
 * through V_2.g with a null first argument.
 */
package app.insets

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import k2.V_2

object WindowInsetsHelper {
    fun getCurrentInsets(context: Context): V_2 {
        val insets: WindowInsets = context.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .windowInsets
        return V_2.g(null, insets)
    }
}
