package com.dravono.bnext.ui.dataverification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.DataVerificationCardBindingBase

/** A card of data to verify (layout component_data_verification_card): a main row over the other rows. */
class DataVerificationCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        DataVerificationCardBindingBase.inflate(LayoutInflater.from(context), this, true)
    }
}
