package com.dravono.bnext.ui.screens

import android.content.Context
import android.util.AttributeSet
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner

/**
 * Promotional banner of the dashboard screens (main and cards): a toolkit banner configured from
 * its layout attributes.
 */
class BnextCustomBanner(context: Context, attrs: AttributeSet) : BnextBanner(context, attrs)
