/*
 * Maps each card brand to its Android string and drawable resources. UI code can then show a brand
 * label, a plain logo or a logo with background from one enum value.
 */
package com.dravono.bnext.architecture.models.local

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravono.bnext.R

enum class CardType(
    @StringRes val brandNameResourceId: Int,
    @DrawableRes val logoResourceId: Int,
    @DrawableRes val logoWithBackgroundResourceId: Int
) {
    VISA(brandNameResourceId = R.string.card_type_visa_label, logoResourceId = R.drawable.ic_visa, logoWithBackgroundResourceId = R.drawable.ic_visa_with_background),
    MASTERCARD(brandNameResourceId = R.string.card_type_mastercard_label, logoResourceId = R.drawable.ic_mastercard, logoWithBackgroundResourceId = R.drawable.ic_mastercard_with_background),
    NEW_CARD(brandNameResourceId = R.string.card_type_new_card_label, logoResourceId = R.drawable.ic_card, logoWithBackgroundResourceId = R.drawable.ic_new_card_with_background),
    /**
     * UNKNOWN falls back to the app name and the app logo symbol, and uses the same drawable for
     * both logo variants.
     */
    UNKNOWN(brandNameResourceId = R.string.app_name, logoResourceId = R.drawable.bnext_logo_symbol, logoWithBackgroundResourceId = R.drawable.bnext_logo_symbol)
}
