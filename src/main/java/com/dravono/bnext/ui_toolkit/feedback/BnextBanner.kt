/*
 * A card-style banner that inflates a header layout and reads its texts, icon, image, colour
 * style, action and artwork choices from XML attributes. It also offers setters to change each of
 * these at runtime. Style changes recolour the card, its three text rows and the badge type.
 * Content type chooses which text rows and the badge are visible, and sets the title's top margin.
 * The action and artwork setters call each other so that a button and a cover image never show
 * together. Every setter uses binding, which is assigned only outside edit mode.
 */
package com.dravono.bnext.ui_toolkit.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.DetailHeaderBinding
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ImageLoader
import app.date.ViewUtils.hide
import app.date.ViewUtils.show
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.ColorIds2
import app.resources.DimenIds
import app.resources.LayoutIds
import app.ui.BannerConfig

open class BnextBanner(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs) {

    companion object {
        val DEFAULT_MARGIN: Int = BannerConfig.getDefaultCornerRadius()
    }

    /**
     * Each style carries a theme attribute and a fallback colour resource. applyStyleColors
     * resolves the attribute unless it equals BannerConfig.getBannerBackgroundColorRes(), in which case
     * it uses backgroundColor directly.
     */
    enum class BannerStyle(val value: Int, val backgroundAttr: Int, val backgroundColor: Int = BannerConfig.getBackgroundColorRes()) {
        CHARCOAL(BannerConfig.getCharcoalStyle(), ColorIds.charcoalBackground),
        EMERALD(BannerConfig.getEmeraldStyle(), BannerConfig.getEmeraldStyleFallback(), ColorIds2.emeraldBackground),
        DODGE(BannerConfig.getDodgeStyle(), BannerConfig.getDodgeStyleFallback(), ColorIds2.dodgeBackground),
        LIGHTNING(BannerConfig.getLightningStyle(), BannerConfig.getLightningStyleFallback(), ColorIds2.lightningBackground),
        PREMIUM(BannerConfig.getPremiumStyle(), ColorIds.neutral),
        CORREOS(BannerConfig.getCorreosStyle(), ColorIds.correosBackground)
    }

    enum class ContentType(val value: Int) {
        BADGE_TITLE(BannerConfig.getBadgeTitleType()),
        DETAIL_TITLE(BannerConfig.getDetailTitleType()),
        TITLE_BODY(BannerConfig.getTitleBodyType())
    }

    enum class ActionType(val value: Int) {
        NONE(BannerConfig.getNoneActionType()),
        LINK(BannerConfig.getLinkActionType()),
        BUTTON(BannerConfig.getButtonActionType())
    }

    enum class ArtWorkType(val value: Int) {
        NONE(BannerConfig.getNoneArtworkType()),
        ICON(BannerConfig.getIconArtworkType()),
        IMAGE(BannerConfig.getImageArtworkType())
    }

    /**
     * These are read when a click happens, so a listener can be replaced without re-registering
     * anything. While a listener is null, taps on the link text or the button do nothing.
     */
    private var linkClickListener: OnClickListener? = null
    private var buttonClickListener: OnClickListener? = null
    /**
     * These hold the current choices. The setters read them to pick colours and to keep the button
     * and the cover image apart.
     */
    private var bannerStyle: BannerStyle = BannerStyle.CHARCOAL
    private var contentType: ContentType = ContentType.BADGE_TITLE
    private var actionType: ActionType = ActionType.NONE
    private var artWorkType: ArtWorkType = ArtWorkType.NONE
    lateinit var binding: DetailHeaderBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // In the layout editor only the plain layout is inflated and binding stays unassigned. The
        // listener wiring and attribute parsing below are skipped there, and any setter call would
        // throw UninitializedPropertyAccessException.
        if (isInEditMode) {
            inflater.inflate(LayoutIds.bannerLayout, this)
        } else {
            binding = DetailHeaderBinding.inflate(inflater, this, BannerConfig.getBindingEnabled())
        }

        radius = resources.getDimension(DimenIds.cardCornerRadius)
        cardElevation = BannerConfig.getCardElevation()
        preventCornerOverlap = BannerConfig.getPreventCornerOverlap()

        if (!isInEditMode) {
            // Forward clicks to the listeners set later
            binding.valueText.setOnClickListener { linkClickListener?.onClick(it) }
            binding.actionButton.setOnClickListener { buttonClickListener?.onClick(it) }

            applyAttributes(attrs)
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val theme = context.theme

        // XML values are merged with the default style attribute and style resource from
        // BannerConfig. The typed array is recycled in the finally block even if a setter throws.
        theme.obtainStyledAttributes(
            attrs,
            AttrIds.bannerStyleable,
            BannerConfig.getDefStyleAttr(),
            BannerConfig.getDefStyleRes()) .apply {

            try {
                // Content
                setTitle(getString(AttrIds.title))
                setDetail(getString(AttrIds.detail))
                setBody(getString(AttrIds.body))
                setButtonText(getString(AttrIds.bannerButtonText))
                setLinkText(getString(AttrIds.linkText))
                setBadgeText(getString(AttrIds.badgeText))

                // Icon logic
                val iconRes = getResourceId(AttrIds.icon, BannerConfig.getIconRes())
                val iconUrl = getString(AttrIds.icon)
                if(iconRes != BannerConfig.getUnsetResourceId()) {
                    setIcon(iconRes)
                } else if (iconUrl.isNullOrBlank().not()) {
                    setIcon(iconUrl)
                }

                // Artwork logic
                val iconArt = getResourceId(AttrIds.image, BannerConfig.getImageRes())
                val imageArt = getString(AttrIds.image)
                if(iconArt != BannerConfig.getSecondUnsetResourceId()) {
                    setImage(iconArt)
                } else if (imageArt.isNullOrBlank().not()) {
                    setImage(imageArt)
                }

                // Style
                val style = getInteger(AttrIds.bannerStyle, BannerStyle.CHARCOAL.value)
                // Any missing or unknown value falls back to CHARCOAL. setBannerStyle recolours
                // the card immediately.
                when (style) {
                    BannerStyle.DODGE.value -> setBannerStyle(BannerStyle.DODGE)
                    BannerStyle.LIGHTNING.value -> setBannerStyle(BannerStyle.LIGHTNING)
                    BannerStyle.PREMIUM.value -> setBannerStyle(BannerStyle.PREMIUM)
                    BannerStyle.EMERALD.value -> setBannerStyle(BannerStyle.EMERALD)
                    BannerStyle.CORREOS.value -> setBannerStyle(BannerStyle.CORREOS)
                    else -> setBannerStyle(BannerStyle.CHARCOAL)
                }

                // Action logic
                val action = getInteger(AttrIds.actionType, ActionType.NONE.value)
                // The action is applied before the artwork. If the XML asks for BUTTON and IMAGE,
                // setArtWorkType(IMAGE) later resets the action to NONE, so the image wins.
                when (action) {
                    ActionType.LINK.value -> setActionType(ActionType.LINK)
                    ActionType.BUTTON.value -> setActionType(ActionType.BUTTON)
                    else -> setActionType(ActionType.NONE)
                }

                // ArtWork logic
                val art = getInteger(AttrIds.artWorkType, ArtWorkType.NONE.value)
                when (art) {
                    ArtWorkType.ICON.value -> setArtWorkType(ArtWorkType.ICON)
                    ArtWorkType.IMAGE.value -> setArtWorkType(ArtWorkType.IMAGE)
                    else -> setArtWorkType(ArtWorkType.NONE)
                }

                // Layout logic
                val content = getInteger(AttrIds.contentType, ContentType.BADGE_TITLE.value)
                // The content type is applied last. An unknown value falls back to BADGE_TITLE.
                when (content) {
                    ContentType.TITLE_BODY.value -> setContentType(ContentType.TITLE_BODY)
                    ContentType.DETAIL_TITLE.value -> setContentType(ContentType.DETAIL_TITLE)
                    else -> setContentType(ContentType.BADGE_TITLE)
                }
            } finally {
                recycle()
            }
        }
    }

    private fun applyStyleColors() {
        // ColorResolver turns the style's theme attribute into a colour resource, and
        // ContextCompat turns that resource into a colour. When the attribute equals the sentinel
        // value, the style's fallback resource is used as it is.
        setCardBackgroundColor(ContextCompat.getColor(context,
            if (this.bannerStyle.backgroundAttr != BannerConfig.getBannerBackgroundColorRes())
                ColorResolver.resolve(context, this.bannerStyle.backgroundAttr)
            else
                this.bannerStyle.backgroundColor))

        // Only PREMIUM gets the INFO badge and the info text colour; every other style uses
        // DEFAULT and neutral. The colour is applied to the three text rows, but not to the link
        // text or the button.
        val textColorAttr = if (this.bannerStyle == BannerStyle.PREMIUM) {
            binding.badge.setBadge(BnextBadge.BadgeType.INFO)
            ColorIds.infoText
        } else {
            binding.badge.setBadge(BnextBadge.BadgeType.DEFAULT)
            ColorIds.neutral
        }
        val textColor = ContextCompat.getColor(context, ColorResolver.resolve(context, textColorAttr))
        binding.footerText.setTextColor(textColor)
        binding.captionText.setTextColor(textColor)
        binding.titleText.setTextColor(textColor)
    }

    fun setTitle(text: String?) { binding.footerText.text = text }
    fun setDetail(text: String?) { binding.captionText.text = text }
    fun setBody(text: String?) { binding.titleText.text = text }
    fun setLinkText(text: String?) { binding.valueText.text = text }
    fun setButtonText(text: String?) { binding.actionButton.text = text }
    /**
     * A null badge text falls back to BannerConfig.getBadgeText() instead of clearing the badge.
     */
    fun setBadgeText(text: String?) { binding.badge.setText(text ?: BannerConfig.getBadgeText()) }
    /**
     * The field is stored first because applyStyleColors reads it rather than taking a parameter.
     */
    fun setBannerStyle(style: BannerStyle) {
        this.bannerStyle = style
        applyStyleColors()
    }
    /**
     * The resource-id overloads set the drawable directly, and the String overloads pass the URL
     * to ImageLoader. None of them changes visibility; setArtWorkType does that.
     */
    fun setIcon(resId: Int) { binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, resId)) }
    fun setImage(resId: Int) { binding.coverImage.setImageDrawable(ContextCompat.getDrawable(context, resId)) }
    fun setIcon(url: String?) { ImageLoader.loadIcon(binding.iconImage, url) }
    fun setImage(url: String?) { ImageLoader.loadImage(binding.coverImage, url) }

    /**
     * This gives the content area a background resolved from the theme. Taps are reported with
     * contentLayout as the clicked view, whichever child was touched. Each call replaces the
     * previous container listener.
     */
    fun setContainerClickListener(clickListener: OnClickListener) {
        val contentLayout = binding.contentLayout
        contentLayout.background = ContextCompat.getDrawable(contentLayout.context, ColorResolver.resolve(contentLayout.context, ColorIds.containerBackground))
        contentLayout.setOnClickListener { clickListener.onClick(contentLayout) }
    }

    /**
     * After this, the link listener fires both for taps on the link text (wired in init) and for
     * taps anywhere in the content area. A later setContainerClickListener call removes the
     * content-area path.
     */
    fun setLinkListener(listener: OnClickListener) {
        linkClickListener = listener
        setContainerClickListener { linkClickListener?.onClick(it) }
    }

    fun setButtonListener(listener: OnClickListener) { buttonClickListener = listener }

    fun setContentType(type: ContentType) {
        contentType = type
        // The title's existing params are changed in place. The dp value is scaled to pixels and
        // toInt truncates it, so 12.75 px becomes 12.
        val params = binding.footerText.layoutParams as ConstraintLayout.LayoutParams
        when(contentType) {
            // footerText (filled by setTitle) is visible in every content type. Only the badge,
            // captionText (detail) and titleText (body) vary.
            ContentType.BADGE_TITLE -> {
                show(binding.badge)
                show(binding.footerText)
                hide(binding.captionText)
                hide(binding.titleText)
                params.topMargin = DimensionUtils.scaleDpToPixels(BannerConfig.getTopMarginDp()).toInt()
            }
            ContentType.DETAIL_TITLE -> {
                hide(binding.badge)
                show(binding.footerText)
                show(binding.captionText)
                hide(binding.titleText)
                params.topMargin = DimensionUtils.scaleDpToPixels(BannerConfig.getSecondaryTopMarginDp()).toInt()
            }
            ContentType.TITLE_BODY -> {
                hide(binding.badge)
                show(binding.footerText)
                hide(binding.captionText)
                show(binding.titleText)
                params.topMargin = DimensionUtils.scaleDpToPixels(BannerConfig.getTertiaryTopMarginDp()).toInt()
            }
        }
    }

    fun setActionType(type: ActionType) {
        actionType = type
        when(actionType) {
            ActionType.NONE -> {
                hide(binding.valueText)
                hide(binding.actionButton)
            }
            ActionType.LINK -> {
                show(binding.valueText)
                hide(binding.actionButton)
            }
            ActionType.BUTTON -> {
                hide(binding.valueText)
                show(binding.actionButton)
                // Choosing BUTTON drops IMAGE artwork to NONE but keeps ICON. The two setters
                // cannot loop, because each one only switches the other to NONE.
                if (artWorkType == ArtWorkType.IMAGE) {
                    setArtWorkType(ArtWorkType.NONE)
                }
            }
        }
    }

    fun setArtWorkType(type: ArtWorkType) {
        artWorkType = type
        when(artWorkType) {
            ArtWorkType.NONE -> {
                hide(binding.iconImage)
                hide(binding.coverImage)
                setArtworkConstraint()
            }
            ArtWorkType.ICON -> {
                show(binding.iconImage)
                hide(binding.coverImage)
                setArtworkConstraint(binding.iconImage)
            }
            ArtWorkType.IMAGE -> {
                hide(binding.iconImage)
                show(binding.coverImage)
                setArtworkConstraint(binding.coverImage)
                // This mirrors setActionType: IMAGE clears a BUTTON action but leaves LINK alone.
                if (actionType == ActionType.BUTTON) {
                    setActionType(ActionType.NONE)
                }
            }
        }
    }

    /**
     * With an anchor, the end of each of the four text views is tied to the anchor's start, so the
     * text stops before the artwork. With null, their ends are tied to the parent's end (0 is
     * ConstraintSet.PARENT_ID). Cloning first keeps all other constraints of contentLayout.
     */
    private fun setArtworkConstraint(anchorView: View? = null) {
        val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        val viewsToConnect = listOf(binding.footerText, binding.titleText, binding.captionText, binding.valueText)
        for (view in viewsToConnect) {
            if (anchorView != null) {
                constraintSet.connect(view.id, androidx.constraintlayout.widget.ConstraintSet.END, anchorView.id, androidx.constraintlayout.widget.ConstraintSet.START)
            } else {
                constraintSet.connect(view.id, androidx.constraintlayout.widget.ConstraintSet.END, 0, androidx.constraintlayout.widget.ConstraintSet.END)
            }
        }
        constraintSet.applyTo(binding.contentLayout)
    }
}
