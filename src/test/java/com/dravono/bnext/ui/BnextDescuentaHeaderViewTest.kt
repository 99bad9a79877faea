/*
 * Builds the discount header in the app theme, sets a percentage type with a null amount, flushes
 * data binding and expects empty amount text.
 */
package com.dravono.bnext.ui

import android.view.ContextThemeWrapper
import com.dravono.bnext.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The discount header of a marketplace product, as ContentParserProcessor builds it for a "header" row. */
@RunWith(RobolectricTestRunner::class)
class BnextDescuentaHeaderViewTest {

    @Test
    fun aRowWithoutAnAmountShowsNoAmount() {
        val header = BnextDescuentaHeaderView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        header.setDescuentaDiscountAmountType("percentage")
        header.setDescuentaDiscountAmount(null)
        // Data binding otherwise applies on a later frame, so running the pending bindings here
        // lets the text be read at once.
        header.binding.executePendingBindings()
        assertEquals("", header.binding.discountAmountText.text.toString())
    }
}
