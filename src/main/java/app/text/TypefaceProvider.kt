/*
 * Creates Typefaces, either the default family or a named family, for a given weight and style.
 */
package app.text

import android.graphics.Typeface

interface TypefaceProvider {
    fun createDefault(fontWeight: FontWeightSpec, fontStyle: Int): Typeface

    fun createNamed(name: FontFamilyName, fontWeight: FontWeightSpec, fontStyle: Int): Typeface
}
