/*
 * Read-only Collection view over a list of LocaleKey values that forwards size, membership and
 * iteration to that list and bases equality and hashing on it, so two instances wrapping equal
 * lists are equal and hash alike.
 */
package locale

class ReadOnlyLocaleList(@JvmField val localeList: List<LocaleKey>) : Collection<LocaleKey> {
    /**
     * Throws IndexOutOfBoundsException when the list is empty, so check isEmpty first.
     */
    val first: LocaleKey
        get() = localeList[0]

    /**
     * Returns the number of elements in this collection.
     */
    override val size: Int = localeList.size

    override fun contains(element: LocaleKey): Boolean = localeList.contains(element)

    override fun containsAll(elements: Collection<LocaleKey>): Boolean = localeList.containsAll(elements)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ReadOnlyLocaleList can be equal, so a plain list holding the same locales
        // compares unequal to this one.
        if (other !is ReadOnlyLocaleList) return false
        if (localeList != other.localeList) return false
        return true
    }

    override fun hashCode(): Int {
        return localeList.hashCode()
    }

    override fun isEmpty(): Boolean = localeList.isEmpty()

    override fun iterator(): Iterator<LocaleKey> = localeList.iterator()

    override fun toString(): String {
        return "LocaleList(localeList=$localeList)"
    }
}
