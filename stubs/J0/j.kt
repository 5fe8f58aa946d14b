// Stand-in for Compose's composer (R8-shortened): groups, locals and remembered slots by position.
package J0

open class j(private val locals: Map<Any, Any?>) {
    private val slots = ArrayList<Any?>()
    private var cursor = 0

    /** Starts a group; groups carry no slots of their own here. */
    fun e(key: Int) {}

    /** The value of a composition local. */
    fun x(local: Any): Any? = locals[local]

    /** Ends a group. */
    fun F() {}

    /** Starts the next recomposition from the first slot. */
    fun recompose() {
        cursor = 0
    }

    fun rememberedValue(): Any? = slots.getOrNull(cursor)

    fun updateRememberedValue(value: Any?) {
        if (cursor < slots.size) slots[cursor] = value else slots.add(value)
        cursor++
    }
}
