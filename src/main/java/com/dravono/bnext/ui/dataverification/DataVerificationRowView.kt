package com.dravono.bnext.ui.dataverification

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The main row of the data verification card (layout component_data_verification_card). */
class DataVerificationRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
