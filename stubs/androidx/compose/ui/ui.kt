// Stand-in for Compose UI's Modifier and Alignment: a modifier is the list of its named elements.
package androidx.compose.ui

interface Modifier {
    val elements: List<Pair<String, Any?>>

    /** This modifier followed by the element [name] with [value]. */
    fun then(name: String, value: Any?): Modifier = Chain(elements + (name to value))

    /** The value of the last element named [name], or null. */
    fun find(name: String): Any? = elements.lastOrNull { it.first == name }?.second

    private class Chain(override val elements: List<Pair<String, Any?>>) : Modifier

    companion object : Modifier {
        override val elements: List<Pair<String, Any?>> = emptyList()
    }
}

class Alignment private constructor(@JvmField val name: String) {
    companion object {
        @JvmField val d = Alignment("Center")
        @JvmField val i = Alignment("CenterVertically")
        @JvmField val k = Alignment("Start")
    }
}
