/*
 * Checks equality for LocaleKey, which wraps a LocaleDelegate, and for ReadOnlyLocaleList.
 * Locale.UK and Locale("en", "GB") keys are equal with equal hashes, and a list equals only
 * another list holding the same keys in the same order.
 */
package locale

import java.util.Locale
import org.junit.Assert.*
import org.junit.Test

class LocaleKeyTest {
    private fun key(locale: Locale) = LocaleKey(LocaleDelegate(locale))

    @Test
    fun keysWithTheSameTagAreOne() {
        val a = key(Locale.UK)
        val b = key(Locale("en", "GB"))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, key(Locale.US))
    }

    @Test
    fun listEqualsOnlyAnotherListInOrder() {
        val keys = listOf(key(Locale.UK), key(Locale.GERMANY))
        assertEquals(ReadOnlyLocaleList(keys), ReadOnlyLocaleList(keys.toList()))
        assertNotEquals(ReadOnlyLocaleList(keys), ReadOnlyLocaleList(keys.reversed()))
        // A plain List with the same keys is not equal.
        assertFalse(ReadOnlyLocaleList(keys).equals(keys))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun firstOfEmptyListThrows() {
        // first on an empty list throws instead of giving null.
        ReadOnlyLocaleList(emptyList()).first
    }
}
