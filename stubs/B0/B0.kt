// Stand-in for shortened helpers: an optional JSON string, and the nav controller restorer.
package B0

import android.content.Context
import org.json.JSONObject

object G0_2 {
    /** The string at [key]; null when absent or JSON null. */
    @JvmStatic
    fun T(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.optString(key)
}

/** Restores a nav controller for [context] from its saved state. */
class P0_2(@JvmField val context: Context, @JvmField val kind: Int) : (Any?) -> e4.C_2 {
    override fun invoke(saved: Any?): e4.C_2 = app.support.createNavController(context)
}
