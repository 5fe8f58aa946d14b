package app.wallet.model

/** A payment method kept in the wallet. */
class WalletPayment {
    sealed class Details(@JvmField val showsBadge: Boolean)

    class Account(@JvmField val name: String?, @JvmField val number: String, showsBadge: Boolean = false) : Details(showsBadge)

    /** A card brand: its icon's drawable id and its name. */
    class CardBrand(@JvmField val iconRes: Int, @JvmField val label: String)

    class Card(
        @JvmField val number: String,
        @JvmField val brand: CardBrand,
        @JvmField val hasIndicator: Boolean,
        showsBadge: Boolean = false
    ) : Details(showsBadge)

    class Other(@JvmField val number: String, showsBadge: Boolean = false) : Details(showsBadge)
}
