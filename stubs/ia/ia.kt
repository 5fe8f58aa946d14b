// Stand-in for Stripe's payment method definitions (R8-shortened): save consent behaviours and requirements.
package ia

/** Save consent: b_2 disabled, c_2 as requested, d_2 legacy (decided by the intent). */
sealed class h_2 {
    object b_2 : h_2()
    object c_2 : h_2()
    object d_2 : h_2()
}

/** What the payment sheet knows: [k] whether the intent sets up future usage. */
class e_2(@JvmField val setup: Boolean, @JvmField val allowsDelayed: Boolean, @JvmField val hasShipping: Boolean) {
    fun k(): Boolean = setup
}

enum class a_2 {
    DelayedPayments,
    ShippingAddress;

    fun a(metadata: e_2): Boolean = if (this == DelayedPayments) metadata.allowsDelayed else metadata.hasShipping
}

/** A payment method's requirements, for setup or for payment. */
class d_2(@JvmField val forSetup: List<a_2>, @JvmField val forPayment: List<a_2>) {
    fun a(setup: Boolean): List<a_2> = if (setup) forSetup else forPayment
}
