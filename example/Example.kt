/*
 * Wraps three locales, two of them equal as Locale values, in keys, then prints the keys, their
 * set and a list of the distinct ones.
 */
package example

import java.util.Locale
import locale.LocaleDelegate
import locale.LocaleKey
import locale.ReadOnlyLocaleList

fun main() {
    val keys = listOf(Locale.UK, Locale("en", "GB"), Locale.GERMANY).map { LocaleKey(LocaleDelegate(it)) }
    println("keys: $keys, distinct: ${keys.toSet()}")
    val list = ReadOnlyLocaleList(keys.distinct())
    println("list: $list, first: ${list.first}, size: ${list.size}")
}
