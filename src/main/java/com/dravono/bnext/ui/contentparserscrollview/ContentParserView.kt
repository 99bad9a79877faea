/*
 * Inflates a layout with a content column, a terms area and a start button, and serves as the
 * ContentParserListener of its own ContentParserProcessor. bind clears the previous product's
 * state and asks the processor to parse the new one. The processor then calls back addView,
 * addTermsRow, setStartButton and the click methods. Clicks and title texts go on to the callbacks
 * given to setListener, or are dropped if none is set. The button's enabled state follows the term
 * checks only after some terms row asked for that.
 */
package com.dravono.bnext.ui.contentparserscrollview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.contentparser.ContentParserCallbacks
import app.contentparser.ContentParserListener
import app.contentparser.ContentParserProcessor
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse.RowListElement
import com.dravono.bnext.ui.BnextButtonView

/**
 * Shows a marketplace product page: ContentParserProcessor turns the product into rows, the terms
 * to accept go above the start button, which stays disabled until every term is checked. Taps and
 * page texts go to the ContentParserCallbacks set with setListener.
 */
class ContentParserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ContentParserListener {

    private val content: LinearLayout
    private val termsContainer: LinearLayout
    private val button: BnextButtonView

    private val processor = ContentParserProcessor(this)
    private var callbacks: ContentParserCallbacks? = null
    /**
     * Ids of the currently checked terms; because this is a set, repeated checks of one id count
     * once.
     */
    private val checkedTerms = mutableSetOf<Int>()
    private var termCount = 0
    private var enableOnAllChecked = false

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.component_content_parser_view, this, false)
        root.tag = null
        // super.addView is needed because this class overrides addView(View) to add into content,
        // which is not yet assigned here.
        super.addView(root)
        content = root.findViewById(R.id.component_content_parser_view_container)
        termsContainer = root.findViewById(R.id.component_content_parser_view_button_header_container)
        button = root.findViewById(R.id.component_content_parser_view_button)
        button.visibility = GONE
    }

    fun setListener(listener: ContentParserCallbacks) {
        callbacks = listener
    }

    fun bind(product: MarketplaceV2ProductInfoResponse) {
        content.removeAllViews()
        termsContainer.removeAllViews()
        checkedTerms.clear()
        termCount = 0
        enableOnAllChecked = false
        // The button is re-enabled so that a disabled state from the previous product does not
        // carry over.
        button.isEnabled = true
        button.visibility = GONE
        processor.parseContent(context, product)
    }

    override fun onDetachedFromWindow() {
        processor.cancel()
        super.onDetachedFromWindow()
    }

    override fun onTitleClicked(element: RowListElement) {
        callbacks?.onTitleClicked(element)
    }

    override fun onButtonClicked(type: String?, value: String?) {
        callbacks?.onButtonClicked(type, value)
    }

    override fun onLinkClicked(type: String?, value: String?) {
        callbacks?.onLinkClicked(type, value)
    }

    override fun setToolbarTitle(text: String?) {
        callbacks?.setToolbarTitle(text)
    }

    override fun setSupportText(text: String?) {
        callbacks?.setSupportText(text)
    }

    override fun addView(view: View?) {
        if (view != null) content.addView(view)
    }

    override fun addTermsRow(view: View?, isNeedToEnableButtonOnAllChecked: Boolean) {
        if (view == null) return
        termsContainer.addView(view)
        termCount++
        enableOnAllChecked = enableOnAllChecked || isNeedToEnableButtonOnAllChecked
    }

    override fun setStartButton(buttonText: String?, type: String?, value: String?) {
        button.text = buttonText
        button.visibility = VISIBLE
        // The click goes through onButtonClicked, so it reaches the callbacks with this button's
        // type and value.
        button.setBnextOnClickListener { onButtonClicked(type, value) }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    override fun onTermChecked(termId: Int, isChecked: Boolean) {
        if (isChecked) checkedTerms += termId else checkedTerms -= termId
        // For example, with three terms rows, checking ids 1 and 2 keeps the button disabled (2 is
        // not 3), checking 3 enables it, and unchecking any disables it again; if no row asked for
        // this, checks never touch the button.
        if (enableOnAllChecked) setButtonEnabled(checkedTerms.size == termCount)
    }
}
