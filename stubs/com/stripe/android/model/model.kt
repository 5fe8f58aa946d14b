// Stand-in for Stripe's intents (R8-shortened): a payment intent's usage F and options JSON L, and a setup intent.
package com.stripe.android.model

interface StripeIntent {
    enum class Usage { OnSession, OffSession, OneTime }
}

class c_2(@JvmField val F: StripeIntent.Usage?, @JvmField val L: String?) : StripeIntent {
    object h_2 {
        @JvmField val `$SwitchMap$com$stripe$android$model$StripeIntent$Usage` = intArrayOf(1, 2, 3)
    }
}

class d_2 : StripeIntent
