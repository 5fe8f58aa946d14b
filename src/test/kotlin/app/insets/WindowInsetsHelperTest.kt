package app.insets

import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WindowInsetsHelperTest {
    @Test
    fun givesTheInsetsOfTheCurrentWindowMetrics() {
        val context = RuntimeEnvironment.getApplication()
        val expected = context.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
        assertEquals(expected, WindowInsetsHelper.getCurrentInsets(context).insets)
    }
}
