/*
 * Declares the receiver that ContentParserProcessor drives: it gets texts, clicks and term check
 * changes, and takes the built views, term rows and start button state as the processor creates
 * them.
 */
package app.contentparser

import android.view.View
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse.RowListElement

interface ContentParserListener {
    fun onTitleClicked(element: RowListElement)
    fun onButtonClicked(type: String?, value: String?)
    fun onLinkClicked(type: String?, value: String?)
    fun setToolbarTitle(text: String?)
    fun setSupportText(text: String?)
    fun addView(view: View?)
    fun addTermsRow(view: View?, isNeedToEnableButtonOnAllChecked: Boolean)
    fun setStartButton(buttonText: String?, type: String?, value: String?)
    fun setButtonEnabled(enabled: Boolean)
    fun onTermChecked(termId: Int, isChecked: Boolean)
}
