// Stand-in for a shortened lambda: creates a nav controller for the context.
package B4

import android.content.Context

class e_2(@JvmField val context: Context, @JvmField val kind: Int) : () -> e4.C_2 {
    override fun invoke(): e4.C_2 = app.support.createNavController(context)
}
