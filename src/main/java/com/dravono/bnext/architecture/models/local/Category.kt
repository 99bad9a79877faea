/*
 * Holds the resources that style a statement category. Every property starts with the general
 * category's colors, icons and label, and callers overwrite the ones that differ. The resource
 * annotations let lint check what is assigned.
 */
package com.dravono.bnext.architecture.models.local

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravono.bnext.R

class Category {

    @ColorRes
    var textColor = R.color.statement_categorization_general_text

    @ColorRes
    var bgColor = R.color.statement_categorization_general_bg

    @DrawableRes
    var icon = R.drawable.ic_statement_categorization_general

    @DrawableRes
    var arrowIcon = R.drawable.ic_statement_categorization_general_arrow

    @StringRes
    var name = R.string.statement_categorization_general_label

}
