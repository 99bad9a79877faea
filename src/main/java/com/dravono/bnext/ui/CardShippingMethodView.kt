package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The shipping methods of a new card request (layout component_new_card_request_shipping_method). */
class CardShippingMethodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
