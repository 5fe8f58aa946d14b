// Stand-in for Navigation's navigators (R8-shortened): graph, composable and dialog; r_2.a saves a controller.
package f4

import e4.C_2
import e4.I_2

class d_2(@JvmField val provider: C_2.Provider) : I_2()

class e_2 : I_2()

class m : I_2()

object r_2 {
    /** A controller's saved state: the names of its navigators. */
    @JvmField val a: (C_2) -> Any? = { ArrayList(it.v.navigators.keys) }
}
