/*
 * Declares the callbacks a parsed-content screen receives: toolbar and support text, plus clicks
 * on buttons, links and list titles.
 */
package app.contentparser

import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse.RowListElement

interface ContentParserCallbacks {
    fun setToolbarTitle(text: String?)
    fun setSupportText(text: String?)
    fun onButtonClicked(type: String?, value: String?)
    fun onLinkClicked(type: String?, value: String?)
    fun onTitleClicked(element: RowListElement)
}
