// Stand-in for Compose's rememberSaveable (R8-shortened): the value is remembered across recompositions, keyed by the inputs.
package A2

object k_2 {
    @JvmStatic
    fun z(inputs: Array<*>, saver: Nb.p1_2<*>, init: () -> Any?, composer: app.runtime.ComposeContext, changed: Int, defaults: Int): Any? {
        val slot = composer.rememberedValue() as? Pair<*, *>
        val value = if (slot != null && (slot.first as Array<*>).contentEquals(inputs)) slot.second else init()
        composer.updateRememberedValue(inputs.copyOf() to value)
        return value
    }
}
