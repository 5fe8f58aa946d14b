package app.text

object FontStyles {
    /** Whether [style] is [expected]: 0 normal, 1 italic. */
    @JvmStatic
    fun matches(style: Int, expected: Int): Boolean = style == expected
}
