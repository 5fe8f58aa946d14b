// Stand-in for a camera capture-result check (R8-shortened): kind 14 accepts any capture result.
package E0

import java.util.function.Predicate

class h2_2(@JvmField val kind: Int) : Predicate<Any?> {
    override fun test(result: Any?): Boolean = result != null
}
