/*
 * Compose building blocks for one selectable payment-method row in the wallet.
 * PaymentMethodRadioItem puts the row together: a radio button, the detail content that
 * PaymentDetailItem picks by the subtype of WalletPayment.Details, an animated badge, an optional
 * card indicator icon and a trailing menu slot. The detail composables are RowScope extensions
 * because each takes weight(1f) of the parent Row, so they fill the width left after the
 * fixed-size pieces. The caller owns all state (selection, enabled, loading) and receives both
 * click events as callbacks.
 */
package app.wallet.paymentdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.BadgeShape
import app.theme.LocalAppColors
import app.theme.MenuButtonSize
import app.wallet.model.WalletPayment

/**
 * Layout for account details: a tinted icon, then a column with the name above a label and the
 * account number. It needs a RowScope receiver because the outer Row calls weight.
 */
@Composable
fun RowScope.PaymentDetailRow(
  modifier: Modifier = Modifier,
  details: WalletPayment.Account,
) {
  Row(
    modifier = modifier.weight(1f),
    verticalAlignment = Alignment.i,
  ) {
    Image(
      painter = painterResource(2131165632),
      contentDescription = null,
      modifier = Modifier.o(38.dp).padding(horizontal = 6.dp),
      alignment = Alignment.d,
      colorFilter = ColorFilter.tint(LocalAppColors.current.accent),
    )
    Column(horizontalAlignment = Alignment.k) {
      Text(
        text = details.name ?: stringResource(2131886575),
        color = MaterialTheme.colorScheme.d(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.f,
      )
      Row(verticalAlignment = Alignment.i) {
        Text(
          text = stringResource(2131886767),
          color = MaterialTheme.colorScheme.e(),
          style = MaterialTheme.typography.j,
        )
        Text(
          text = details.number,
          color = MaterialTheme.colorScheme.e(),
          style = MaterialTheme.typography.j,
        )
      }
    }
  }
}

/**
 * Shared layout for the card and other cases. The subtitle is used only as the image's content
 * description and is never drawn as visible text, so it matters only for accessibility.
 */
@Composable
fun RowScope.PaymentDetailIconRow(
  modifier: Modifier,
  title: String,
  iconRes: Int,
  subtitle: String,
) {
  Row(
    modifier = modifier.weight(1f),
    verticalAlignment = Alignment.i,
  ) {
    Image(
      painter = painterResource(iconRes),
      contentDescription = subtitle,
      modifier = Modifier.o(38.dp).padding(horizontal = 6.dp),
      alignment = Alignment.d,
    )
    // This is the same label resource that PaymentDetailRow places before the number, so both
    // layouts prefix the number in the same way.
    Text(
      text = stringResource(2131886767),
      color = MaterialTheme.colorScheme.d(),
    )
    Text(
      text = title,
      color = MaterialTheme.colorScheme.d(),
      style = MaterialTheme.typography.f,
    )
  }
}

/**
 * Small badge with a BadgeShape background. PaymentMethodRadioItem shows it only while showsBadge
 * is true.
 */
@Composable
fun PaymentDetailEmptyMessage() {
  Box(
    modifier = Modifier.background(MaterialTheme.colorScheme.h(), BadgeShape),
    contentAlignment = Alignment.d,
  ) {
    Text(
      text = stringResource(2131886764),
      modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
      color = LocalAppColors.current.secondary,
      fontSize = 12.sp,
      fontWeight = FontWeight.v,
    )
  }
}

/**
 * The fixed MenuButtonSize box keeps the row from shifting when the content switches between the
 * spinner and the button. While isLoading is true the button is replaced, so the menu cannot be
 * tapped and isEnabled has no effect. The test tags let UI tests tell the two states apart.
 */
@Composable
fun PaymentDetailMenu(
  isEnabled: Boolean,
  isLoading: Boolean,
  onMenuButtonClick: () -> Unit,
) {
  Box(
    modifier = Modifier.size(MenuButtonSize).padding(end = 12.dp),
    contentAlignment = Alignment.d,
  ) {
    if (isLoading) {
      CircularProgressIndicator(
        modifier = Modifier.testTag("wallet_payment_detail_item_loading_indicator").size(24.dp),
        strokeWidth = 2.dp,
      )
    } else {
      IconButton(
        onClick = onMenuButtonClick,
        modifier = Modifier.testTag("wallet_payment_detail_item_menu_button"),
        enabled = isEnabled,
      ) {
        Icon(
          imageVector = Icons.Default.MoreVert,
          contentDescription = null,
        )
      }
    }
  }
}

/**
 * Chooses the layout by subtype. A card shows its own brand icon and label, an account uses the
 * two-line layout, and Other uses a fixed icon and fixed subtitle. In every branch the modifier is
 * passed through unchanged.
 */
@Composable
fun RowScope.PaymentDetailItem(
  modifier: Modifier = Modifier,
  paymentDetails: WalletPayment.Details,
) {
  when (paymentDetails) {
    is WalletPayment.Card -> PaymentDetailIconRow(
      modifier = modifier,
      title = paymentDetails.number,
      iconRes = paymentDetails.brand.iconRes,
      subtitle = paymentDetails.brand.label,
    )
    is WalletPayment.Account -> PaymentDetailRow(modifier = modifier, details = paymentDetails)
    is WalletPayment.Other -> PaymentDetailIconRow(
      modifier = modifier,
      title = paymentDetails.number,
      iconRes = 2131165632,
      subtitle = stringResource(2131886768),
    )
  }
}

/**
 * Whole-row selectable item. Taps on the row call onClick only when isEnabled is true, and the
 * same flag also enables the menu button.
 */
@Composable
fun PaymentMethodRadioItem(
  modifier: Modifier,
  paymentDetails: WalletPayment.Details,
  isEnabled: Boolean,
  isSelected: Boolean,
  isLoading: Boolean,
  onClick: () -> Unit,
  onMenuButtonClick: () -> Unit,
) {
  Row(
    modifier = modifier
      .fillMaxWidth(1f)
      .defaultMinSize(minHeight = 56.dp)
      .clickable(enabled = isEnabled, onClick = onClick),
    verticalAlignment = Alignment.i,
  ) {
    // With onClick set to null the radio button takes no input of its own, so every tap goes to
    // the row's clickable. Its checked state comes only from isSelected.
    RadioButton(
      selected = isSelected,
      onClick = null,
      modifier = Modifier
        .testTag("wallet_payment_detail_item_radio_button")
        .padding(start = 20.dp, end = 6.dp),
      colors = RadioButtonDefaults.colors(
        selectedColor = LocalAppColors.current.accent,
        unselectedColor = LocalAppColors.current.secondary,
      ),
    )
    Column(
      modifier = Modifier.padding(vertical = 8.dp).weight(1f),
      horizontalAlignment = Alignment.k,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.i,
      ) {
        // Called with the default modifier, this item still takes weight(1f) in the inner Row,
        // which pushes the badge and the indicator icon to the end of the row.
        PaymentDetailItem(paymentDetails = paymentDetails)
        // When showsBadge changes, the badge animates in or out instead of appearing or vanishing
        // at once.
        AnimatedVisibility(visible = paymentDetails.showsBadge) {
          PaymentDetailEmptyMessage()
        }
        // Only cards can carry the extra indicator icon
        val card = paymentDetails as? WalletPayment.Card
        // For any type other than a card the safe cast gives null, so the comparison with true is
        // false and no icon is drawn.
        if (card?.hasIndicator == true) {
          Icon(
            painter = painterResource(2131165636),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalAppColors.current.highlight,
          )
        }
      }
    }
    // The menu receives the same isEnabled and isLoading values as the row, so it is disabled
    // whenever the row is.
    PaymentDetailMenu(
      isEnabled = isEnabled,
      isLoading = isLoading,
      onMenuButtonClick = onMenuButtonClick,
    )
  }
}
