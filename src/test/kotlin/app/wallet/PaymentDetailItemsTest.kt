/*
 * Composes payment-method rows through ComposeHost under Robolectric and checks the recorded
 * nodes: texts, image tint and description, the badge, the indicator, the loading spinner, and the
 * menu and radio state. row builds one PaymentMethodRadioItem with the chosen flags and returns
 * all its nodes, which texts and tagged then filter. Both click lambdas append to the clicks
 * field, so the order of clicks can be read back afterwards.
 */
package app.wallet

import androidx.compose.foundation.Clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.*
import app.wallet.model.WalletPayment
import app.wallet.paymentdetail.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class PaymentDetailItemsTest {
    // JUnit 4 makes a fresh test instance for each test method, so this log starts empty in each
    // test.
    private val clicks = ArrayList<String>()

    // The defaults are enabled, unselected and not loading; a row click logs "row" and a menu
    // click logs "menu".
    private fun row(details: WalletPayment.Details, enabled: Boolean = true, selected: Boolean = false, loading: Boolean = false): List<Node> =
        ComposeHost.compose(RuntimeEnvironment.getApplication()) {
            PaymentMethodRadioItem(Modifier, details, enabled, selected, loading, { clicks.add("row") }, { clicks.add("menu") })
        }.all()

    private fun List<Node>.texts() = filter { it.kind == "Text" }.map { it.props["text"] }
    // Gives null both when no node has the tag and when several do.
    private fun List<Node>.tagged(tag: String) = singleOrNull { it.testTag == tag }

    @Test
    fun accountShowsNameOrFallbackAndTintedIcon() {
        val nodes = row(WalletPayment.Account(null, "1234"))
        assertEquals(listOf("Bank account", "••••", "1234"), nodes.texts())
        assertEquals(app.theme.LocalAppColors.current.accent, nodes.single { it.kind == "Image" }.props["tint"])
        // PaymentDetailItem extends RowScope, so it is called on RowScope's companion, which
        // implements that scope.
        val ann = ComposeHost.compose(RuntimeEnvironment.getApplication()) { androidx.compose.foundation.layout.RowScope.PaymentDetailItem(Modifier.testTag("t"), WalletPayment.Account("Ann", "1")) }.all()
        assertEquals(listOf("t", "Ann"), listOf(ann[1].testTag, ann.texts()[0]))
    }

    @Test
    fun cardAndOtherShowIconDescriptionsAndIndicator() {
        val brand = WalletPayment.CardBrand(0x7f0701c1, "Visa")
        val card = row(WalletPayment.Card("4242", brand, hasIndicator = true))
        assertEquals("Visa", card.single { it.kind == "Image" }.props["contentDescription"])
        assertTrue("4242" in card.texts())
        // single fails unless exactly one node has this resId, so this line asserts the indicator
        // without assertEquals.
        card.single { it.props["resId"] == 0x7f0701c4 }
        assertTrue(row(WalletPayment.Card("4242", brand, false)).none { it.props["resId"] == 0x7f0701c4 })
        val other = row(WalletPayment.Other("77"))
        assertEquals("Other payment method", other.single { it.kind == "Image" }.props["contentDescription"])
        assertTrue("77" in other.texts())
    }

    @Test
    fun badgeOnlyWhenAsked() {
        assertTrue("Default" in row(WalletPayment.Other("1", showsBadge = true)).texts())
        assertTrue("Default" !in row(WalletPayment.Other("1")).texts())
    }

    @Test
    fun menuAndRowFollowLoadingEnabledAndSelected() {
        val loading = row(WalletPayment.Other("1"), loading = true)
        assertTrue(loading.tagged("wallet_payment_detail_item_loading_indicator") != null)
        assertEquals(null, loading.tagged("wallet_payment_detail_item_menu_button"))
        // The row is disabled yet selected: the menu button turns disabled, but the radio keeps
        // its selection.
        val disabled = row(WalletPayment.Other("1"), enabled = false, selected = true)
        assertEquals(false, disabled.tagged("wallet_payment_detail_item_menu_button")!!.props["enabled"])
        assertEquals(true, disabled.tagged("wallet_payment_detail_item_radio_button")!!.props["selected"])
        (disabled.first { it.kind == "Row" }.modifier.find("clickable") as Clickable).click()
        val enabled = row(WalletPayment.Other("1"))
        (enabled.tagged("wallet_payment_detail_item_menu_button")!!.props["onClick"] as () -> Unit)()
        (enabled.first { it.kind == "Row" }.modifier.find("clickable") as Clickable).click()
        // The disabled row's click logged nothing, because Clickable skips onClick when disabled,
        // so only the enabled row's menu and row clicks remain, in call order.
        assertEquals(listOf("menu", "row"), clicks)
    }
}
