/*
 * Checks that the helper's current insets equal the insets of the window manager's current window
 * metrics for the application.
 */
package app.insets

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class WindowInsetsHelperTest {
    @Test
    fun givesTheInsetsOfTheCurrentWindowMetrics() {
        val context = RuntimeEnvironment.getApplication()
        val expected = context.getSystemService(android.view.WindowManager::class.java).currentWindowMetrics.windowInsets
        org.junit.Assert.assertEquals(expected, WindowInsetsHelper.getCurrentInsets(context).insets)
    }
}
