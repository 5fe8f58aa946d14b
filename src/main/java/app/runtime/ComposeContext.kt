package app.runtime

/**
 * A small composer: remembered slots per group position, nodes built through a [NodeApplier], and
 * restart scopes that run their group again.
 */
open class ComposeContext(private val applier: Any?, private val locals: Map<Any, Any?>) {
    /** A slot that nothing has been remembered in yet. */
    object Empty

    internal class Slots {
        val values = ArrayList<Any?>()
        var node: app.uinode.UiNode? = null
        /** The child groups that the last composed pass of this group visited. */
        var children: Set<String> = emptySet()
    }

    private class Frame(val id: String, val slots: Slots, val inserting: Boolean, var children: Int = 0) {
        var cursor = 0
        var scope: RestartScope? = null
        var skipped = false
        val visited = HashSet<String>()
    }

    private val table = HashMap<String, Slots>()
    private val frames = ArrayList<Frame>()

    /** The restart scope of each restart group, by the group's position. */
    @JvmField val scopes = LinkedHashMap<String, RestartScope>()

    init {
        frames.add(Frame("", Slots().also { table[""] = it }, true))
    }

    private val frame get() = frames.last()

    /** Starts the next recomposition from the first slot. */
    fun recompose() {
        frames.clear()
        frames.add(Frame("", table.getValue(""), false))
    }

    /** Starts a group; a group is known by its key and its position among its siblings. */
    fun beginGroup(key: Int) {
        val parent = frame
        val id = "${parent.id}/${parent.children++}:$key"
        parent.visited.add(id)
        val old = table[id]
        frames.add(Frame(id, old ?: Slots().also { table[id] = it }, old == null))
    }

    fun endGroup() {
        val ended = frames.removeAt(frames.size - 1)
        if (!ended.skipped) removeUnvisited(ended)
    }

    /** Removes the child groups that this pass of [group] did not visit: their slots, scopes and nodes. */
    private fun removeUnvisited(group: Frame) {
        val parentNode = group.slots.node ?: (applier as? NodeApplier)?.current
        for (id in group.slots.children - group.visited) removeGroup(id, parentNode)
        group.slots.children = group.visited
    }

    private fun removeGroup(id: String, parentNode: app.uinode.UiNode?) {
        val slots = table.remove(id) ?: return
        scopes.remove(id)
        slots.node?.let { (applier as NodeApplier).remove(it, parentNode!!) }
        for (child in slots.children) removeGroup(child, slots.node ?: parentNode)
    }

    fun startReplaceGroup(key: Int) = beginGroup(key)

    fun closeGroup(unused: Boolean) = endGroup()

    fun startRestartGroup(key: Int): ComposeContext {
        val parent = frame
        val scope = RestartScope(parent.id, parent.slots, parent.children, (applier as? NodeApplier)?.current)
        beginGroup(key)
        frame.scope = scope
        return this
    }

    fun endRestartGroup(): RestartScope? {
        val scope = frame.scope
        if (scope != null) scopes[frame.id] = scope
        endGroup()
        return scope
    }

    /** Whether this group is composed for the first time. */
    fun inserting(): Boolean = frame.inserting

    fun isSkipping(): Boolean = !frame.inserting

    /** Leaves the rest of the group as it was composed last time. */
    fun skipToGroupEnd() {
        frame.skipped = true
    }

    fun rememberedValue(): Any? {
        val current = frame
        return if (current.inserting) Empty else current.slots.values.getOrElse(current.cursor++) { Empty }
    }

    /** Stores [value] in the slot that [rememberedValue] last read, or in a new one while inserting. */
    fun updateRememberedValue(value: Any?) {
        val current = frame
        val values = current.slots.values
        val index = if (current.inserting) values.size else current.cursor - 1
        if (index < values.size) values[index] = value else values.add(value)
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        return true
    }

    fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() === value) return false
        updateRememberedValue(value)
        return true
    }

    /** A hash of the keys and positions of the groups around this point; the same on each recomposition. */
    fun compoundKeyHash(): Int = frame.id.hashCode()

    fun currentLocals(): Map<Any, Any?> = locals

    /** The value of the composition local [local]. */
    fun consume(local: Any): Any? = locals[local]

    fun applier(): Any? = applier

    fun startNode() = beginGroup(NODE_KEY)

    fun createNode(factory: () -> Any?) {
        val node = factory() as app.uinode.UiNode
        frame.slots.node = node
        (applier as NodeApplier).insert(node)
        applier.down(node)
    }

    fun useNode() = (applier as NodeApplier).down(frame.slots.node!!)

    fun endNode() {
        (applier as NodeApplier).up()
        endGroup()
    }

    /** Applies [block] with [value] to the node being emitted. */
    fun apply(value: Any?, block: (app.uinode.UiNode, Any?) -> Unit) = block((applier as NodeApplier).current, value)

    /** Runs the group of a restart group again, in place, under the node that held it. */
    inner class RestartScope internal constructor(
        private val parentId: String,
        private val parent: Slots,
        private val index: Int,
        private val parentNode: app.uinode.UiNode?
    ) {
        @JvmField var updateBlock: ((ComposeContext, Int) -> Unit)? = null

        fun recompose() {
            parentNode?.let { (applier as NodeApplier).down(it) }
            frames.add(Frame(parentId, parent, false, index))
            try {
                updateBlock?.invoke(this@ComposeContext, 1)
            } finally {
                frames.removeAt(frames.size - 1)
                parentNode?.let { (applier as NodeApplier).up() }
            }
        }
    }

    private companion object {
        const val NODE_KEY = 125
    }
}
