/*
 * Turns a Paylead offer response into the ProductPageData shown on a product page: the toolbar, an
 * ordered list of content sections and a call-to-action button. translate reads the application's
 * Resources once and hands them to private builders, which fill localized strings with values from
 * the response. Missing response fields become empty strings, and optional parts such as the
 * banner or the channel rows are left out rather than failing. The order in which sections and
 * table rows are appended is the order the page receives them.
 */
package app.mapping

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ProductPageData
import com.dravono.bnext.architecture.models.remote.PayleadOfferResponse
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.feedback.BnextBadge
import formatting.formatRate
import listitem.BnextListItemModel
import params.MapperParams
import nl.BaseTableItem
import app.ui.tableheader.LanteVikHeader

class PayleadProductTranslator: ResponseMapper<PayleadOfferResponse, ProductPageData, MapperParams>() {

    override
    /**
     * Builds the toolbar, sections and button from inModel.data independently, so a null data
     * object still yields a complete page of empty or placeholder values.
     */
    fun translate(inModel: PayleadOfferResponse): ProductPageData {

        // Resources come from the application singleton rather than from mapper params, so the
        // mapper needs no Context passed in.
        val resources = BnextApplication.instance().resources

        val toolbarData = buildToolbarData(inModel.data)
        val productData = buildProductData(resources, inModel.data)
        val buttonData = buildButtonData(resources, inModel.data)

        return ProductPageData(toolbarData, productData, buttonData)
    }

    private
    /**
     * Each toolbar field falls back to an empty string when the data or the field is null.
     */
    fun buildToolbarData(payleadData: PayleadOfferResponse.Data?): ProductPageData.ToolbarData
            = ProductPageData.ToolbarData(
            imageUrl = payleadData?.imageUrl.orEmpty(),
            iconUrl = payleadData?.iconUrl.orEmpty(),
            title = payleadData?.offerTitle.orEmpty(),
            subtitle = payleadData?.offerSubtitle.orEmpty()
    )

    private
    /**
     * Produces sections in a fixed order: header, body, offer details table, optional banner,
     * terms table, legal header, legal terms, which is six entries, or seven with a banner.
     */
    fun buildProductData(resources: Resources, payleadData: PayleadOfferResponse.Data?): List<ProductPageData.ProductData> {
        val productData = mutableListOf<ProductPageData.ProductData>()

        // Offer Header
        val merchantName = resources.getString(R.string.fragment_product_page_paylead_header, payleadData?.merchantName)
        // The merchant name is a format argument of the header string, so the string resource must
        // contain a matching placeholder.
        productData += ProductPageData.ProductData.Header(merchantName)

        // Offer Description
        val description = payleadData?.offerDescription.orEmpty()
        productData += ProductPageData.ProductData.Body(description)

        // OfferDetails [User tier + Offer duration]
        val offerDetails = buildOfferDetailsRows(resources, payleadData)
        productData += ProductPageData.ProductData.Table(offerDetails)

        // Banner (if needed)
        buildBannerData(payleadData?.banner)?.let { productData += it }

        // Term & Conditions
        val offerTerms = buildOfferTermsRows(resources, payleadData)
        // This table comes from buildOfferTermsRows, so it always holds at least the reimbursement
        // header and row.
        productData += ProductPageData.ProductData.Table(offerTerms)
        // Legal Terms
        val legalTermsHeader = resources.getString(R.string.fragment_product_page_paylead_legal_terms_label)
        productData += ProductPageData.ProductData.Header(legalTermsHeader)
        val headerDescription = payleadData?.offerLegalTerms.orEmpty()
        productData += ProductPageData.ProductData.Terms(headerDescription)

        return productData
    }

    private
    /**
     * Channel rows come first, then the reimbursement section, so the channel block sits above the
     * reimbursement terms when present.
     */
    fun buildOfferTermsRows(resources: Resources, payleadData: PayleadOfferResponse.Data?): List<BaseTableItem> {
        val rows = mutableListOf<BaseTableItem>()

        // Offer channels
        when(payleadData?.offerChannel) {
            // Each channel case repeats the same section header before its rows.
            PayleadOfferResponse.Data.OfferChannel.OFFLINE -> {
                val header = resources.getString(R.string.fragment_product_page_paylead_offer_channel_label)
                rows += LanteVikHeader(header)
                rows += buildChannelItem(resources, R.drawable.ic_shop, R.string.fragment_product_page_paylead_offer_channel_physical_store_label)
            }
            PayleadOfferResponse.Data.OfferChannel.ONLINE -> {
                val header = resources.getString(R.string.fragment_product_page_paylead_offer_channel_label)
                rows += LanteVikHeader(header)
                rows += buildChannelItem(resources, R.drawable.ic_web, R.string.fragment_product_page_paylead_offer_channel_online_store_label)
            }
            // BOTH adds the physical store row before the online one, giving three rows under the
            // channel header.
            PayleadOfferResponse.Data.OfferChannel.BOTH -> {
                val header = resources.getString(R.string.fragment_product_page_paylead_offer_channel_label)
                rows += LanteVikHeader(header)
                rows += buildChannelItem(resources, R.drawable.ic_shop, R.string.fragment_product_page_paylead_offer_channel_physical_store_label)
                rows += buildChannelItem(resources, R.drawable.ic_web, R.string.fragment_product_page_paylead_offer_channel_online_store_label)
            }
            else -> {/*do nothing*/}
        }

        // Reimbursement Term & condition
        val termsHeader = resources.getString(R.string.fragment_product_page_paylead_reimbursement_terms_label)
        // The reimbursement header and row are added for every channel, so a null or unmatched
        // channel leaves a table of just these two rows.
        rows += LanteVikHeader(termsHeader)

        val iconTypeInfo = BnextListItem.IconType.IconSmall(R.drawable.ic_time)
        // amountDays is inserted into the reimbursement sentence as its format argument.
        val termsText = BnextListItem.TextType.TextLabel(resources.getString(R.string.fragment_product_page_paylead_reimbursement_terms, payleadData?.amountDays))
        val calendarRow = BnextListItemModel(
                leftType = BnextListItem.LeftType.LeftHidden,
                iconType = iconTypeInfo,
                textType = termsText,
                rightType = BnextListItem.RightType.RightNone)
        rows += calendarRow

        return rows
    }

    private
    /**
     * Builds one icon-and-label row with no left element and no right element, shared by the
     * physical and online channel entries.
     */
    fun buildChannelItem(resources: Resources, @DrawableRes icon: Int, @StringRes label: Int): BnextListItemModel
            = BnextListItemModel(
                leftType = BnextListItem.LeftType.LeftHidden,
                iconType = BnextListItem.IconType.IconSmall(icon),
                textType = BnextListItem.TextType.TextLabel(resources.getString(label)),
                rightType = BnextListItem.RightType.RightNone)

    private
    /**
     * Always returns three rows: the details header, the user tier row with a rate badge, and the
     * offer duration row.
     */
    fun buildOfferDetailsRows(resources: Resources, payleadData: PayleadOfferResponse.Data?): List<BaseTableItem> {
        val rows = mutableListOf<BaseTableItem>()

        // User tier + Reimbursement type
        val details = LanteVikHeader(resources.getString(R.string.fragment_product_page_paylead_offer_details_header))
        rows += details
        // The offer rate is formatted by formatRate and then placed into the badge text through
        // the placeholder string.
        val userTierBadgePlaceHolder = resources.getString(R.string.fragment_product_page_paylead_user_tier_badge_placeholder, formatRate(payleadData?.offerRate))
        val userTierBadge = BnextListItem.RightType.RightBadge(userTierBadgePlaceHolder, BnextBadge.BadgeType.DEFAULT)
        val reimbursement = resources.getString(R.string.fragment_product_page_paylead_reimbursement_type_label)
        val userTier = resources.getString(R.string.fragment_product_page_paylead_user_tier_label, payleadData?.userTier?.userTierName)
        // The fixed reimbursement label is the main text and the tier name, wrapped in its own
        // string, is the styled detail.
        val userTierReimbursementType = BnextListItem.TextType.TextLabelDetailStyled(reimbursement, userTier)
        val bonusItem = BnextListItemModel(
            leftType = BnextListItem.LeftType.LeftHidden,
            iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_loyalty),
            textType = userTierReimbursementType,
            rightType = userTierBadge)
        rows += bonusItem

        // Offer duration
        val calendarIconType = BnextListItem.IconType.IconSmall(R.drawable.ic_calendar)
        val offerDuration = resources.getString(R.string.fragment_product_page_paylead_offer_duration_label)
        // The duration date is shown exactly as the response sends it, with no date formatting
        // here.
        val offerDate = payleadData?.offerDurationDate.orEmpty()
        val offerDetailsType = BnextListItem.TextType.TextLabelDetailStyled(offerDuration, offerDate)
        val reimbursementRow = BnextListItemModel(
                leftType = BnextListItem.LeftType.LeftHidden,
                iconType = calendarIconType,
                textType = offerDetailsType,
                rightType = BnextListItem.RightType.RightNone)
        rows += reimbursementRow

        return rows
    }

    private
    /**
     * Returns null, so the caller adds no banner, when both title and description are null or
     * blank; a null banner counts as that case.
     */
    fun buildBannerData(payleadBannerData: PayleadOfferResponse.Data.Banner?): ProductPageData.ProductData? {
        if (payleadBannerData?.bannerTitle.isNullOrBlank() &&
                payleadBannerData?.bannerDescription.isNullOrBlank())
            return null
        // One of title or description is enough, for example a title with a null description gives
        // a banner whose description is an empty string.
        return ProductPageData.ProductData.Banner(
                bannerIconUrl = payleadBannerData.bannerImage.orEmpty(),
                bannerTitle = payleadBannerData.bannerTitle.orEmpty(),
                bannerDescription = payleadBannerData.bannerDescription.orEmpty(),
                bannerButtonCaption = payleadBannerData.bannerButtonTitle.orEmpty(),
                bannerButtonDeeplink = payleadBannerData.bannerUrl.orEmpty()
        )
    }

    private
    /**
     * The caption embeds the merchant name, and the button target is offerUrl or an empty string
     * when absent.
     */
    fun buildButtonData(resources: Resources, payleadData: PayleadOfferResponse.Data?) :ProductPageData.ButtonData {
        val buttonLabel = resources.getString(R.string.fragment_product_page_paylead_button_caption, payleadData?.merchantName)
        return ProductPageData.ButtonData(
                buttonCaption = buttonLabel,
                buttonUrl = payleadData?.offerUrl.orEmpty()
        )
    }
}
