/*
 * A CardView that inflates one of two layouts into itself and styles it by size. bindContent
 * inflates a card with icon, title, detail text, badge and action button, and dispatches on
 * CardSize to size the icon, apply header and detail text appearances and colors, and decide
 * whether the button shows. It then loads the background and icon images and sets the title.
 * bindLayout inflates a simpler image-and-text item, picks text appearances by size, turns the
 * gravity argument into text alignment and sizes the icon. The only state kept between calls is
 * maxLines, read from XML attributes in the constructor and applied to detail text by both bind
 * paths.
 */
package com.dravono.bnext.ui_toolkit.content

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.binding.ButtonBadgeCardBinding
import app.binding.ImageTextItemBinding
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ImageLoader
import utils.hide
import utils.show
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.DimenIds
import app.resources.StyleIds
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.feedback.BnextBadge
import ui.listitem.ListItemDefaults

class BnextProductCard : CardView {
    /**
     * Line limit for detail text; Int.MAX_VALUE means no limit unless the XML attribute read in
     * setAttrs overrides it.
     */
    private var maxLines = Int.MAX_VALUE
    private companion object{
        @JvmField
        val defaultStyle = ListItemDefaults.defaultStyle()
    }
    /**
     * Selects the icon size in dp (SMALL 24, MEDIUM 32, LARGE 48) and which text appearances the
     * header and detail get.
     */
    enum class CardSize{ SMALL, MEDIUM, LARGE }
    /**
     * The only constructor, so maxLines is always read from XML before any bind method can run;
     * elevation is zeroed and the corner radius comes from a dimension resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.cardElevation = 0f
        this.radius = resources.getDimension(DimenIds.cardRadius)
        this.setAttrs(attrs)
    }
    /**
     * Two-step lookup: ColorResolver maps the theme attribute to a color resource id, which
     * ContextCompat then turns into a color int.
     */
    private fun resolveColor(@AttrRes resID : Int) = ContextCompat.getColor(context, ColorResolver.resolve(context, resID))

    private fun bindButton(button: BnextButton, text: String, onClick: View.OnClickListener?) {
        // The button shows only when there is both a non-blank caption and a listener; a caption
        // without a listener, or the reverse, hides it.
        if(text.isNullOrBlank() || onClick == null){
            button.hide()
        } else {
            button.show()
            button.text = text
            button.setOnClickListener(onClick)
        }
    }
    private fun bindDetail(
        detailText: TextView,
        detailStyle : Int,
        text: String,
        badge: BnextBadge,
        badgeText : String,
        badgeType : BnextBadge.BadgeType
    ) {
        // Views are only shown here, never hidden, so a blank text or badge text leaves that view
        // in whatever visibility the inflated layout gives it.
        if (!text.isNullOrBlank()) {
            detailText.show()
            styleDetail(detailText, detailStyle)
            detailText.text = text
        }
        if (!badgeText.isNullOrBlank()) {
            badge.show()
            badge.setText(badgeText)
            badge.setBadgeType(badgeType)
        }
    }

    private fun styleDetail(textView: TextView, fontStyle : Int) {
        textView.maxLines = this.maxLines
        TextViewCompat.setTextAppearance(textView, fontStyle)
        // The color is set after the text appearance so it overrides any color the style carries.
        textView.setTextColor(resolveColor(ColorIds.detailColor))
    }

    private fun styleHeader(textView: TextView, fontStyle : Int) {
        TextViewCompat.setTextAppearance(textView, fontStyle)
        textView.setTextColor(resolveColor(ColorIds.headerColor))
    }

    private fun sizeIcon(iconImage : ImageView, width : Int, height : Int) {
        // Converts dp to pixels before writing, e.g. 48 dp at a density of 2.0 becomes 96 px;
        // assigning layoutParams back makes the view request a new layout so the new size takes
        // effect.
        iconImage.layoutParams.run {
            this.width = (DimensionUtils.intDpToPixels(width)).toInt()
            this.height = (DimensionUtils.intDpToPixels(height)).toInt()
            iconImage.layoutParams = iconImage.layoutParams
        }
    }

    /**
     * LARGE gets a 48 dp icon, large header, medium detail and a possibly visible button; MEDIUM
     * and SMALL share bindCompact and differ only in icon size (32 or 24 dp).
     */
    private fun bindBySize(
        binding: ButtonBadgeCardBinding,
        size: CardSize,
        detailText: String,
        detailBadgeText: String,
        detailBadgeStyle: BnextBadge.BadgeType,
        buttonText: String,
        buttonListener: View.OnClickListener?
    ) = when (size) {
            CardSize.LARGE -> bindLarge(
                binding,
                detailText,
                detailBadgeText,
                detailBadgeStyle,
                buttonText,
                buttonListener
            )

            CardSize.MEDIUM -> bindCompact(
                binding,
                32,
                32,
                detailText,
                detailBadgeText,
                detailBadgeStyle
            )

            CardSize.SMALL -> bindCompact(
                binding,
                24,
                24,
                detailText,
                detailBadgeText,
                detailBadgeStyle
            )
        }

    private fun bindCompact(
        binding: ButtonBadgeCardBinding,
        iconW: Int,
        iconH: Int,
        detailText: String,
        detailBadgeText: String,
        detailBadgeStyle: BnextBadge.BadgeType
    ) {
        sizeIcon(binding.iconImage, iconW, iconH)
        styleHeader(binding.titleText, StyleIds.headerSmallStyle)
        bindDetail(
            binding.subtitleText,
            StyleIds.detailSmallStyle,
            detailText,
            binding.badge,
            detailBadgeText,
            detailBadgeStyle
        )
        // Compact sizes hide the button unconditionally, so a caption and listener passed to
        // bindContent are ignored for MEDIUM and SMALL.
        binding.actionButton.hide()
    }

    private fun bindLarge(
        binding: ButtonBadgeCardBinding,
        detailText: String,
        detailBadgeText: String,
        detailBadgeStyle: BnextBadge.BadgeType,
        buttonText: String,
        buttonListener: View.OnClickListener?
    ) {
        sizeIcon(binding.iconImage, 48, 48)
        styleHeader(binding.titleText, StyleIds.headerLargeStyle)
        bindDetail(
            binding.subtitleText,
            StyleIds.detailMediumStyle,
            detailText,
            binding.badge,
            detailBadgeText,
            detailBadgeStyle
        )
        bindButton(binding.actionButton, buttonText, buttonListener)
    }

    /**
     * Read the attributes of the view
     * @param attrs the attributes to read
     */
    private fun setAttrs(attrs: AttributeSet?) {
        // Styled attributes are resolved against the ListItemDefaults default style attribute and
        // resource; recycle sits in finally so the TypedArray is released even if reading fails.
        context.theme.obtainStyledAttributes(
            attrs, AttrIds.productCardStyleable, ListItemDefaults.defStyleAttr(), ListItemDefaults.defStyleRes()).apply {
            try {
                // When the attribute is absent, Integer.MAX_VALUE keeps the detail text unlimited.
                maxLines = getInt(
                    AttrIds.maxLines,
                    Integer.MAX_VALUE
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Used only by bindLayout, which sets appearance and color itself, so this applies just the
     * line limit and text.
     */
    private fun setDetailText(detailText: TextView, text: String) {
        detailText.maxLines = maxLines // Default is Integer.MAX_VALUE.
        detailText.text = text
    }

    /**
     * Bind the content to the view
     */
    fun bindContent(
        size: CardSize,
        backgroundImageUrl: String,
        iconUrl: String,
        headerText: String,
        detailText: String = ListItemDefaults.defaultDetailText(),
        detailBadgeStyle: BnextBadge.BadgeType = BnextBadge.BadgeType.INFO,
        detailBadgeText: String = ListItemDefaults.defaultBadgeText(),
        buttonCaption: String = ListItemDefaults.defaultButtonCaption(),
        listener: View.OnClickListener? = null,
    ) {
        // Each call inflates a fresh layout into this card; size-specific styling runs first so
        // the icon already has its final dimensions when the image loads.
        val binding = ButtonBadgeCardBinding.inflate(LayoutInflater.from(context), this, ListItemDefaults.attachToRoot())
        bindBySize(
            binding,
            size,
            detailText,
            detailBadgeText,
            detailBadgeStyle,
            buttonCaption,
            listener
        )
        // The background URL goes into arrowImage and the icon URL into iconImage.
        ImageLoader.loadBackground(binding.arrowImage, backgroundImageUrl)
        ImageLoader.loadIcon(binding.iconImage, iconUrl)
        binding.titleText.text = headerText
    }

    fun bindLayout(
        iconSize: CardSize = CardSize.MEDIUM,
        iconUrl: String,
        textSize : CardSize = CardSize.MEDIUM,
        headerText : String,
        detailText: String,
        gravity: Int = Gravity.CENTER
    ) {
        val inflater = LayoutInflater.from(context)
        // In this layout subtitleText holds the header and titleText holds the detail, the reverse
        // of bindContent's use of those names.
        val binding = ImageTextItemBinding.inflate(inflater ,this, ListItemDefaults.attachCompactToRoot())
        binding.root.gravity = gravity

        // LARGE pairs a large title style for the header with a medium detail style; MEDIUM and
        // SMALL share medium and small detail styles. The view-only setTextAppearance overload
        // exists from API 23 (M); older versions need the Context overload.
        when (textSize) {
            CardSize.LARGE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.subtitleText.setTextAppearance(StyleIds.titleLargeStyle)
                    binding.titleText.setTextAppearance(StyleIds.detailMediumStyle)
                } else {
                    binding.subtitleText.setTextAppearance(context, StyleIds.titleLargeStyle)
                    binding.titleText.setTextAppearance(context, StyleIds.detailMediumStyle)
                }
                // The header color is set after the appearance so primaryTextColor wins over the
                // style's color; the detail view keeps its style's color.
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.primaryTextColor)))
            }
            CardSize.MEDIUM, CardSize.SMALL -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.subtitleText.setTextAppearance(StyleIds.detailMediumStyle)
                    binding.titleText.setTextAppearance(StyleIds.detailSmallStyle)
                } else {
                    binding.subtitleText.setTextAppearance(context, StyleIds.detailMediumStyle)
                    binding.titleText.setTextAppearance(context, StyleIds.detailSmallStyle)
                }
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.primaryTextColor)))
            }
        }

        // LEFT always counts as start, START only when ListItemDefaults.isStartGravity() says so,
        // and combined flags such as START or CENTER_VERTICAL match neither case, e.g.
        // Gravity.CENTER yields false for both and falls to the centered branch.
        val isStart = when (gravity) {
            Gravity.START -> ListItemDefaults.isStartGravity()
            Gravity.LEFT -> true
            else -> false
        }

        val isEnd = when (gravity) {
            Gravity.END -> ListItemDefaults.isEndGravity()
            Gravity.RIGHT -> true
            else -> false
        }

        when {
            isStart -> {
                // Overwrites the gravity set earlier, adding CENTER_VERTICAL so content stays
                // vertically centered while pinned to the start or end edge.
                binding.root.gravity = gravity or Gravity.CENTER_VERTICAL
                binding.subtitleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                binding.titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            isEnd -> {
                binding.root.gravity = gravity or Gravity.CENTER_VERTICAL
                binding.subtitleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                binding.titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
            else -> {
                // Any gravity not mapped to start or end, such as Gravity.TOP, is replaced by
                // CENTER here.
                binding.root.gravity = Gravity.CENTER
                binding.subtitleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
        // Same dp sizes per CardSize as bindContent uses.
        when(iconSize){
            CardSize.SMALL -> sizeIcon(binding.iconImage,24,24)
            CardSize.MEDIUM -> sizeIcon(binding.iconImage,32,32)
            CardSize.LARGE -> sizeIcon(binding.iconImage,48,48)
        }
        ImageLoader.loadIcon(binding.iconImage, iconUrl)

        binding.subtitleText.text = headerText
        setDetailText(binding.titleText, detailText)
    }
}
