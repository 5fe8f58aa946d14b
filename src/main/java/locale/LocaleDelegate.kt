package locale

import java.util.Locale

/** The platform locale that a [LocaleKey] wraps. */
class LocaleDelegate(@JvmField val locale: Locale) {
    fun tag(): String = locale.toLanguageTag()
}
