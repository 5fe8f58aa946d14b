package app.lambdas

/** A semantics block that adds no properties (kind 4), for nodes that only merge their descendants. */
class SemanticsBlock(@JvmField val kind: Int) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(properties: MutableMap<String, Any?>) {}
}
