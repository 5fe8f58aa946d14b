package app.semantics

import androidx.compose.ui.Modifier

object SemanticsModifiers {
    /** [modifier] with the semantics properties that [block] sets, and whether descendants merge into them. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: Function1<*, *>): Modifier {
        val properties = HashMap<String, Any?>()
        properties["mergeDescendants"] = mergeDescendants
        (block as (MutableMap<String, Any?>) -> Unit)(properties)
        return modifier.then("semantics", properties)
    }
}
