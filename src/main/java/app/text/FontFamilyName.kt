/*
 * A font family given by its name string and compared by value.
 */
package app.text

data class FontFamilyName(@JvmField val familyName: String)
