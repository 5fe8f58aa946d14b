// Stand-in for Compose's composer (R8-shortened): the project's own composer under its shortened group and local calls.
package J0

import app.runtime.ComposeContext

open class j(locals: Map<Any, Any?>) : ComposeContext(null, locals) {
    fun e(key: Int) = beginGroup(key)

    fun x(local: Any): Any? = consume(local)

    fun F() = endGroup()
}
