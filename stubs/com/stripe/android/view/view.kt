// Stand-in for Stripe's card fields (R8-shortened): a text listener, the brand a number gives, and a field.
package com.stripe.android.view

open class StripeEditText {
    fun interface a_2 {
        fun d(text: String)
    }

    @JvmField var isEnabled = true
    @JvmField var refreshed = false

    /** Refreshes the field's error state. */
    fun d() {
        refreshed = true
    }
}

class h_2 {
    class Brand {
        @JvmField var name = "Unknown"

        /** Sets the brand from the leading digits of a card number. */
        fun r(number: String) {
            name = when {
                number.startsWith("4") -> "Visa"
                number.take(2) in setOf("34", "37") -> "American Express"
                number.take(2) in "51".."55" -> "MasterCard"
                else -> "Unknown"
            }
        }
    }

    @JvmField val brand = Brand()
    @JvmField val y = StripeEditText()
}
