// Stand-in for the Compose host: runs a composable with a Context and records the tree of nodes it emits.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun Modifier.testTag(tag: String): Modifier = then("testTag", tag)

/** One emitted node; [props] holds what it shows (text, description, tint, selected, enabled, click). */
class Node(@JvmField val kind: String, @JvmField val modifier: Modifier, @JvmField val props: Map<String, Any?>) {
    @JvmField val children = ArrayList<Node>()

    val testTag: String? get() = modifier.find("testTag") as String?

    /** This node and all below it, depth first. */
    fun all(): List<Node> = listOf(this) + children.flatMap { it.all() }
}

object ComposeHost {
    private class Composition(val context: Context, val root: Node) {
        val stack = ArrayList<Node>().apply { add(root) }
    }

    private val current = ThreadLocal<Composition>()

    /** The Context of the composition that is running. */
    val context: Context get() = current.get()!!.context

    /** Runs [content] with [context] and gives back the root of the tree it emitted. */
    fun compose(context: Context, content: @Composable () -> Unit): Node {
        val composition = Composition(context, Node("Root", Modifier, emptyMap()))
        current.set(composition)
        try {
            content()
        } finally {
            current.remove()
        }
        return composition.root
    }

    /** Emits a node under the current one; [content] emits its children. */
    fun emit(kind: String, modifier: Modifier, props: Map<String, Any?> = emptyMap(), content: @Composable () -> Unit = {}) {
        val stack = current.get()!!.stack
        val node = Node(kind, modifier, props)
        stack.last().children.add(node)
        stack.add(node)
        try {
            content()
        } finally {
            stack.removeAt(stack.size - 1)
        }
    }
}
