/*
 * Turns a marketplace product response into Android views and hands each one to a
 * ContentParserListener in display order. parseContent launches one coroutine on the main
 * dispatcher. That coroutine sets the toolbar and support text and builds a view per row through
 * createRowView and its create helpers. It then adds the start button, either inline with its
 * terms as rows (subtype "descuenta") or as term checkboxes plus a listener-owned start button.
 * The listener receives views one at a time rather than as a list, and cancel() cancels the shared
 * Job so row processing stops early.
 */
package app.contentparser

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.navigation.DimensionUtils
import app.navigation.LinkTextBuilder
import app.navigation.SpanClickListener
import utils.StringUtils2
import app.views.ContentHeaderView
import app.views.LeadImageTitleItemView
import app.views.LeadSortedTitleItemView
import app.views.LeadTitleItemView
import app.views.TermCheckboxView
import app.views.TitleClickableItemView
import com.bumptech.glide.Glide
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse.Product
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse.Row
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse.RowListElement
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse.StartButton
import com.dravono.bnext.ui.BnextButtonView
import com.dravono.bnext.ui.BnextDescuentaHeaderView
import com.dravono.bnext.ui.BnextSectionTitleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ContentParserProcessor(val listener: ContentParserListener) {

    /**
     * Parent of every coroutine this processor launches. A cancelled Job starts no new children,
     * so the processor cannot be reused after cancel().
     */
    private val job = Job()
    /**
     * Every step creates views and calls the listener, so the work is kept on the main thread.
     */
    private val coroutineContext: CoroutineContext = job + Dispatchers.Main

    private val scope: CoroutineScope = CoroutineScope(coroutineContext)
    /**
     * The null check before launch avoids starting a coroutine with nothing to do. The product is
     * read again inside the block, and a missing product there just ends the coroutine with no
     * listener calls.
     */
    fun parseContent(context: Context, content: MarketplaceV2ProductInfoResponse) {
        val data = content.data
        if (data != null && data.product != null) {

            scope.launch {
                val product: Product = content.data?.product ?: return@launch

                product.title?.let {
                    listener.setToolbarTitle(it)
                }

                product.support?.let {
                    listener.setSupportText(it)
                }

                // Rows are added before the start button, so the button and its terms always come
                // after the product rows.
                processRows(context, product.rows, product.subtype)
                product.startButton?.let {
                    // Only the exact subtype "descuenta" gets the inline button; any other value,
                    // including null, uses the checkbox flow.
                    if (product.subtype == "descuenta") {
                        processInlineButton(context, it)
                    } else {
                        addTermsCheckboxes(context, it)
                    }
                }
            }
        }
    }


    /**
     * Adds a full-width button with the same margin on all four sides and wires its click to
     * onButtonClicked with the button's type and value. It then renders the button's terms as
     * ordinary rows under the descuenta subtype, so a header term becomes a descuenta header. A
     * spacer closes the block. This path never calls setStartButton or setButtonEnabled.
     */
    private suspend fun processInlineButton(context: Context, startButton: StartButton) {
        val btn = BnextButtonView(context)
        btn.applyInlineStyle()
        btn.text = startButton.buttonCaption
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val marginHorizontal = DimensionUtils.scaleDpToPixels(16f).toInt()
        val marginVertical = DimensionUtils.scaleDpToPixels(16f).toInt()
        lp.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
        btn.layoutParams = lp

        // The click handler is set after the view is handed over; it still applies because the
        // same object is configured.
        listener.addView(btn)

        btn.setBnextOnClickListener {
            listener.onButtonClicked(startButton.type, startButton.value)
        }
        startButton.terms?.let {
            processRows(context, it, "descuenta")
        }
        addSpacer(context)
    }

    /**
     * Builds one checkbox row per term, and each term's text carries clickable link spans that
     * forward the link's type and value to onLinkClicked. Terms get ids 0, 1, 2 in list order,
     * which onTermChecked reports back. When at least one term exists the start button is
     * disabled; with null or empty terms it is left as is. setStartButton is called in both cases.
     */
    private fun addTermsCheckboxes(context: Context, startButton: StartButton) {
        addSpacer(context)
        val terms = startButton.terms
        if (terms != null && !terms.isEmpty()) {
            var pos = 0
            for (term in terms) {
                val builder = LinkTextBuilder(term.captionText)
                val links = term.links
                if (links != null) {
                    for (link in links) {
                        builder.addLink(link.captionLink, object : SpanClickListener {
                            override fun onSpanClicked() {
                                listener.onLinkClicked(link.type, link.value)
                            }
                        })
                    }
                }
                val termLayout = TermCheckboxView(context)
                termLayout.setText(builder.build())
                // Per-iteration copy of pos. Capturing the shared var instead would make every
                // lambda report the final count, e.g. 3 for all three terms.
                val finalPos: Int = pos

                termLayout.setCheckListener { _, isChecked ->
                    listener.onTermChecked(finalPos, isChecked)
                }

                // make links in texts clickable (but keep the whole text non clickable)
                termLayout.binding.termsText.movementMethod = LinkMovementMethod.getInstance()
                listener.addTermsRow(termLayout, true)
                pos++
            }
            // Disabled only after all term rows are added; enabling it again is left to the
            // listener.
            listener.setButtonEnabled(false)
        }
        listener.setStartButton(startButton.buttonCaption, startButton.type, startButton.value)
    }


    /**
     * Adds one view per row in list order and skips rows whose type yields no view. isActive is
     * checked before each row, so after cancel() no further rows are added, while rows already
     * added stay.
     */
    private suspend fun processRows(context: Context, rows: ArrayList<Row>, productSubtype: String?) {

        withContext(Dispatchers.Main) {
            for (row in rows) {
                // stop adding rows once the processor has been cancelled
                if (!isActive) return@withContext
                val rowView = createRowView(
                    row.type,
                    productSubtype,
                    context,
                    row
                )

                if (rowView != null) {
                    listener.addView(rowView)
                }
            }
        }

    }

    private fun createRowView(
        rowType: String?,
        productSubtype: String?,
        context: Context,
        row: Row
    ): View? {
        // The descuenta header check must come before the plain header check, or every header
        // would become a ContentHeaderView. Example: type "header" with subtype "descuenta" gives
        // BnextDescuentaHeaderView, with subtype null gives ContentHeaderView, and type "banner"
        // gives null.
        return if (rowType == "header" && productSubtype == "descuenta") {
            createDescuentaHeader(context, row)
        } else if (rowType == "header") {
            createContentRow(context, row)
        } else if (rowType == "section_title") {
            createSectionTitle(context, row)
        } else if (rowType == "list") {
            createListRow(context, row)
        } else if (rowType == "provider_image") {
            createProviderImage(context, row)
        } else null
    }

    /**
     * setMargins takes left, top, right, bottom, so the image gets 24 on the left and bottom and
     * 22 on the top and right. It sits inside a frame with the minimal background color.
     */
    private fun createProviderImage(context: Context, row: Row): View {
        val layout = FrameLayout(context)
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.minimal))
        val image = ImageView(context)
        val lp = LinearLayout.LayoutParams(
            DimensionUtils.scaleDpToPixels(243f).toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val marginStart = DimensionUtils.scaleDpToPixels(24f).toInt()
        val marginLeft = DimensionUtils.scaleDpToPixels(22f).toInt()
        lp.setMargins(marginStart, marginLeft, marginLeft, marginStart)
        image.layoutParams = lp
        // Glide loads the image asynchronously, so the frame is returned and added before the
        // bitmap arrives.
        Glide.with(context).load(row.imageUrl).into(image)
        layout.addView(image)
        return layout
    }

    /**
     * Returns a vertical container even when elements is null or empty, so a list row always adds
     * a view, possibly with no children. Elements of unknown type add nothing.
     */
    private fun createListRow(context: Context, row: Row): View {
        val rowView = LinearLayout(context)
        rowView.orientation = LinearLayout.VERTICAL
        rowView.setBackgroundColor(ContextCompat.getColor(context, R.color.minimal))
        val elements = row.elements
        if (elements != null && !elements.isEmpty()) {
            // pos counts every element, including skipped ones, so sorted numbers and the
            // last-item check follow positions in the full list. With elements [sorted, unknown,
            // sorted], the numbers shown are 1 and 3.
            var pos = 0
            for (element in elements) {
                var itemView: View? = null
                when (element.type) {
                    "lead_sorted_title_item_list" -> itemView =
                        createLeadSortedTitleItem(context, pos, element)

                    "title_clickable_item_list" -> itemView = createTitleClickableItem(context, element)
                    "lead_title_item_list" -> itemView = createLeadTitleItem(context, element)

                    "lead_image_title_item_list" -> itemView =
                        createLeadImageItem(context, pos, elements.size, element)
                }

                if (itemView != null) {
                    rowView.addView(itemView)
                }
                pos++
            }
        }

        return rowView
    }

    private fun createLeadImageItem(
        context: Context,
        pos: Int,
        size: Int,
        element: RowListElement
    ): View {
        val view = LeadImageTitleItemView(context)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = DimensionUtils.scaleDpToPixels(16f).toInt()
        // Only the last element gets a bottom margin, so stacked items share one gap. With size 3,
        // positions 0 and 1 get bottom 0 and position 2 gets the 16 margin.
        lp.setMargins(margin, margin, margin, if (pos == size - 1) margin else 0)
        view.layoutParams = lp
        view.setTitle(element.title)
        // The !! relies on StringUtils2.isNotEmpty being false for null; otherwise the icon is
        // left unset.
        if (StringUtils2.isNotEmpty(element.iconUrl)) {
            view.setIconUrl(element.iconUrl!!)
        }
        return view
    }

    private fun createLeadSortedTitleItem(
        context: Context,
        pos: Int,
        element: RowListElement
    ): View {
        val view = LeadSortedTitleItemView(context)
        view.setEntryNumberTitle(element.title)
        view.setEntryNumberHelp(element.help)
        // pos is zero-based, so the first element shows 1.
        view.setEntryNumberIndex(pos + 1)
        return view
    }

    /**
     * Wraps the clickable title with a grey separator one unit tall below it; the click passes the
     * whole element to onTitleClicked.
     */
    private fun createTitleClickableItem(context: Context, element: RowListElement): View {
        val rowView = LinearLayout(context)
        rowView.orientation = LinearLayout.VERTICAL
        val view = TitleClickableItemView(context)
        view.setTitleText(element.title)
        view.setOnClickListener {
            listener.onTitleClicked(element)
        }
        rowView.addView(view)
        val borderView = View(context)
        borderView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_2))
        borderView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DimensionUtils.scaleDpToPixels(1f).toInt()
        )
        rowView.addView(borderView)
        return rowView
    }

    private fun createLeadTitleItem(context: Context, element: RowListElement): View {
        val view = LeadTitleItemView(context)
        view.setTitleText(element.title)
        return view
    }

    /**
     * A null title leaves setTitleText uncalled.
     */
    private fun createSectionTitle(context: Context, row: Row): View {
        val view = BnextSectionTitleView(context)
        val title = row.title
        if (title != null) {
            view.setTitleText(title)
        }
        return view
    }

    /**
     * Each field is set only when non-empty, so a header with neither image nor description still
     * produces an empty ContentHeaderView.
     */
    private fun createContentRow(context: Context, row: Row): View {
        val rowView = ContentHeaderView(context)
        if (StringUtils2.isNotEmpty(row.imageUrl)) {
            rowView.setImageUrl(row.imageUrl!!)
        }
        if (StringUtils2.isNotEmpty(row.description)) {
            rowView.setTitleText(row.description!!)
        }
        return rowView
    }

    /**
     * Copies the row fields into the header view. A null discountTo becomes false, and the premium
     * flag is always false.
     */
    fun createDescuentaHeader(context: Context, row: Row): View {
        val descuentaHeader = BnextDescuentaHeaderView(context)
        descuentaHeader.setDescuentaTitle(row.title)
        descuentaHeader.setDescuentaDescription(row.description)
        descuentaHeader.setDescuentaImageProduct(row.logoUrl)
        descuentaHeader.setDescuentaImageHeader(row.imageUrl)
        descuentaHeader.setDescuentaDiscountType(row.discountType)
        descuentaHeader.setDescuentaDiscountAmountType(row.discountAmountType)
        descuentaHeader.setDescuentaDiscountAmount(row.discountAmount)
        descuentaHeader.setDescuentaDiscountTo(row.discountTo ?: false)
        descuentaHeader.setDescuentaShowPremium(false)
        return descuentaHeader
    }

    /**
     * Adds an empty full-width view 60 units tall as vertical padding.
     */
    private fun addSpacer(context: Context) {
        val spacer = View(context)
        spacer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DimensionUtils.scaleDpToPixels(60f).toInt()
        )
        listener.addView(spacer)
    }

    /**
     * Cancels the Job inside the context. A running parseContent stops at its next isActive check
     * or suspension, and later parseContent calls launch nothing.
     */
    fun cancel() {
        coroutineContext.cancel()
    }
}
