/*
 * Wraps a LocaleDelegate so that equality, hashing and string form depend only on its tag, making
 * wrappers of distinct delegates with the same tag equal.
 */
package locale

class LocaleKey(@JvmField val key: LocaleDelegate) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        return key.tag() == other.key.tag()
    }

    override fun hashCode(): Int = key.tag().hashCode()

    override fun toString(): String = key.tag()
}
