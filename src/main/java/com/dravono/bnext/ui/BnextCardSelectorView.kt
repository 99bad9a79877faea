/*
 * Shows one card image that flips around its Y axis as the user picks a card type, either by
 * swiping horizontally on the card or by tapping the dark, white and pink selector icons. Each
 * selection path sets selectedCard, runs animateCardOut and then animateCardIn to swap the image
 * while the card is edge-on, and calls updateSelectorImages. That method highlights the chosen
 * selector and reports the card to the CardSelectorListener. Card images come from cardBitmaps
 * keyed by CardType2.position, falling back to drawables and then a placeholder. Swipes skip card
 * types whose visible flag setSelectorsVisible cleared; that flag lives on the enum entries, so
 * every instance in the process shares it.
 */
package com.dravono.bnext.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.config.FormConstants
import app.databinding.CardSelectorBinding
import app.date.ViewUtils
import app.resources.AttrIds
import com.dravono.bnext.R
import com.dravono.bnext.ui.BnextCardSelectorView.CardType2.DARK_CARD
import com.dravono.bnext.ui.BnextCardSelectorView.CardType2.PINK_CARD
import com.dravono.bnext.ui.BnextCardSelectorView.CardType2.VIRTUAL_BLUE_CARD
import com.dravono.bnext.ui.BnextCardSelectorView.CardType2.WHITE_CARD
import org.apache.commons.lang3.BooleanUtils
import kotlin.math.abs

class BnextCardSelectorView : FrameLayout {
    /**
     * Position gives the swipe order, independent of declaration order: DARK_CARD 0, WHITE_CARD 1,
     * PINK_CARD 2, VIRTUAL_BLUE_CARD 3. Code is the matching FormConstants.CardType name.
     */
    enum class CardType2(val position: Int, var visible: Boolean, val code: String) {
        PINK_CARD(2, true, FormConstants.CardType.BNEXT_STANDARD_PINK_CARD.name),
        DARK_CARD(0, true, FormConstants.CardType.BNEXT_PREMIUM_DARK_CARD.name),
        WHITE_CARD(1, true, FormConstants.CardType.BNEXT_PREMIUM_WHITE_CARD.name),
        VIRTUAL_BLUE_CARD(3, true, FormConstants.CardType.BNEXT_VIRTUAL_CARD.name);

        companion object {
            /**
             * Returns null for any position outside 0 to 3, which lets findNextCardPosition step
             * past both ends without an index error.
             */
            fun fromPosition(position: Int): CardType2? {
                return when (position) {
                    DARK_CARD.position -> DARK_CARD
                    WHITE_CARD.position -> WHITE_CARD
                    PINK_CARD.position -> PINK_CARD
                    VIRTUAL_BLUE_CARD.position -> VIRTUAL_BLUE_CARD
                    else -> null
                }
            }

            /**
             * Maps an external card type name back to an entry; a null or unrecognised code yields
             * null.
             */
            fun fromCode(code: String?): CardType2? {
                if (code == null) {
                    return null
                }
                return when (code) {
                    DARK_CARD.code -> DARK_CARD
                    WHITE_CARD.code -> WHITE_CARD
                    PINK_CARD.code -> PINK_CARD
                    VIRTUAL_BLUE_CARD.code -> VIRTUAL_BLUE_CARD
                    else -> null
                }
            }
        }
    }

    /**
     * Only assigned outside edit mode, and nearly every method below reads it, so they depend on
     * the runtime inflation path.
     */
    lateinit var binding: CardSelectorBinding

    /**
     * Caller-supplied card images keyed by CardType2.position; a missing or null entry makes
     * showCardImage fall back to a drawable.
     */
    private val cardBitmaps = HashMap<Int, Bitmap?>()

    var selectedCard = PINK_CARD
        private set

    private var initialCard = PINK_CARD
    /**
     * Read from the first styled attribute; while false, cardResources are ignored and a card
     * without a bitmap shows the placeholder.
     */
    private var useResourceIds = false

    /**
     * There is no entry for VIRTUAL_BLUE_CARD, so that card shows either its bitmap or the
     * placeholder.
     */
    private val cardResources = hashMapOf(
        PINK_CARD.position to R.drawable.img_component_bnext_card_selector_pink_card,
        DARK_CARD.position to R.drawable.img_component_bnext_card_selector_black_card,
        WHITE_CARD.position to R.drawable.img_component_bnext_card_selector_white_card
    )


    private var listener: CardSelectorListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        readStyleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // In the layout editor the layout is inflated without the binding and without touch
        // handling.
        if (isInEditMode) {
            inflater.inflate(R.layout.component_bnext_card_selector, this)
        } else {
            binding = CardSelectorBinding.inflate(inflater, this, true)
            setupTouchListener()
        }
        readStyleAttributes(attrs)
    }

    /**
     * Besides storing the listener, this wires the selector taps and the camera distance change,
     * then immediately reports the current selectedCard through updateSelectorImages.
     */
    fun setListener(listener: CardSelectorListener) {
        this.listener = listener
        setupListeners()
        updateSelectorImages()
    }

    /**
     * A null type is ignored. The bitmap is kept for later flips and is drawn right away only if
     * it belongs to the card on screen.
     */
    fun setCardBitmap(cardType: CardType2?, bitmap: Bitmap?) {
        cardType?.let {
            cardBitmaps[it.position] = bitmap
            if (selectedCard == cardType) {
                showCardImage(
                    binding.componentBnextCardSelectorImage,
                    cardBitmaps[it.position],
                    cardResources[it.position]
                )
            }
        }
    }

    /**
     * Index 0 is a position in AttrIds.cardSelectorAttrs, so it must stay in step with that
     * array's order; the TypedArray is recycled even if reading fails.
     */
    fun readStyleAttributes(attrs: AttributeSet?) {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.cardSelectorAttrs,
            0,
            0
        )
        try {
            useResourceIds = a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
    }

    /**
     * Start point of the current gesture. It is cleared after a swipe fires, so one drag changes
     * the card at most once until the next ACTION_DOWN.
     */
    private var touchStart: PointF? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Every event is consumed. A move counts as a swipe when horizontal travel beats vertical
        // travel and exceeds 50 pixels. For example, down at (100,200) then a move to (160,220)
        // gives deltaX 60 against deltaY 20, so onSwipe(60) runs as a right swipe.
        binding.card.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStart = PointF(event.x, event.y)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    touchStart?.let { start ->
                        val deltaX = event.x - start.x
                        val deltaY = event.y - start.y
                        if (abs(deltaX) > abs(deltaY)) {
                            if (abs(deltaX) > 50) {
                                onSwipe(deltaX)
                                touchStart = null
                            }
                        }
                    }
                    true
                }

                else -> true
            }
        }
    }

    /**
     * A positive delta moves to the next higher position. The out animation receives the next
     * card's image before selectedCard changes, and a -1 from findNextCardPosition leaves
     * everything as it is.
     */
    private fun onSwipe(deltaX: Float) {
        val swipeRight = deltaX > 0
        val nextCardPosition = findNextCardPosition(selectedCard.position, swipeRight)

        if (nextCardPosition >= 0) {
            animateCardOut(cardBitmaps[nextCardPosition], cardResources[nextCardPosition], swipeRight)
            setSelectedCardAfterSwipe(nextCardPosition)
        }

    }

    private fun setupListeners() {
        // After the first layout the card's camera distance is quadrupled once, which flattens the
        // perspective of the Y-axis flips. The observer then removes itself so later layouts do
        // not multiply it again.
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.card.cameraDistance = binding.card.cameraDistance * 4
                binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        // There is no tap handler for the blue selector, so VIRTUAL_BLUE_CARD is reached only by
        // swipe or setInitialCard.
        binding.componentBnextCardSelectorWhiteSelector.setOnClickListener { this.onWhiteCardClick(it) }
        binding.componentBnextCardSelectorBlackSelector.setOnClickListener { onDarkCardClick(it) }
        binding.componentBnextCardSelectorPinkSelector.setOnClickListener { this.onPinkCardClick(it) }
    }

    /**
     * Flips towards negative rotation; selectedCard is set before the animation, so the image
     * passed in is the white card's.
     */
    private fun onWhiteCardClick(view: View?) {
        if (selectedCard != WHITE_CARD) {
            selectedCard = WHITE_CARD
            animateCardOut(cardBitmaps[selectedCard.position], cardResources[selectedCard.position], false)
            updateSelectorImages()
        }
    }

    private fun onDarkCardClick(view: View?) {
        if (selectedCard != DARK_CARD) {
            // Flips positive when leaving the white card and negative otherwise. The dark image is
            // looked up by constant, so it does not matter that selectedCard changes afterwards.
            animateCardOut(cardBitmaps[DARK_CARD.position], cardResources[DARK_CARD.position], selectedCard == WHITE_CARD)
            selectedCard = DARK_CARD
            updateSelectorImages()
        }
    }

    private fun onPinkCardClick(view: View?) {
        // Always flips towards positive rotation, whichever card was selected before.
        if (selectedCard != PINK_CARD) {
            selectedCard = PINK_CARD
            animateCardOut(cardBitmaps[PINK_CARD.position], cardResources[PINK_CARD.position], true)
            updateSelectorImages()
        }
    }

    /**
     * Precedence is a stored bitmap first, then the drawable but only when useResourceIds is set,
     * otherwise the placeholder.
     */
    private fun showCardImage(view: ImageView, bitmap: Bitmap?, resource: Int?) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap)

        } else if (useResourceIds && resource != null) {
            view.setImageResource(resource)
        } else view.setImageResource(
            placeholderResource
        )
    }

    private fun setSelectedCardAfterSwipe(position: Int) {
        // A position with no matching type is ignored, leaving the selection and the listener
        // untouched.
        val cardType = CardType2.fromPosition(position)
        cardType?.let {
            selectedCard = it
            updateSelectorImages()
        }
    }

    // Skips hidden cards; returns -1 when no visible card lies in that direction.
    private fun findNextCardPosition(
        currentPosition: Int,
        swipeRight: Boolean
    ): Int {
        // Example: from DARK_CARD (0) swiping right with WHITE_CARD hidden, 1 is skipped and 2
        // (PINK_CARD) is returned. From VIRTUAL_BLUE_CARD (3) swiping right, 4 matches nothing,
        // the step to 5 passes the bound and -1 is returned.
        var position = currentPosition + if (swipeRight) 1 else -1
        while (true) {
            val cardType = CardType2.fromPosition(
                position
            )
            if (cardType != null && cardType.visible) {
                break
            }
            position += if (swipeRight) 1 else -1
            if (position >= CardType2.entries.size ||
                position < 0
            ) return -1
        }
        return position;
    }

    /**
     * Only the blue branch sets the blue selector icon, so other selections leave that icon as it
     * was. The listener is notified on every call, including from setListener and setInitialCard,
     * not only on user changes.
     */
    private fun updateSelectorImages() {
        when (selectedCard) {
            DARK_CARD -> {
                binding.componentBnextCardSelectorWhiteSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_white)
                binding.componentBnextCardSelectorBlackSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_black_selected)
                binding.componentBnextCardSelectorPinkSelector.setImageResource(R.drawable.ic_fragment_mc_migration_standard_card_pink)
            }

            WHITE_CARD -> {
                binding.componentBnextCardSelectorWhiteSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_white_selected)
                binding.componentBnextCardSelectorBlackSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_black)
                binding.componentBnextCardSelectorPinkSelector.setImageResource(R.drawable.ic_fragment_mc_migration_standard_card_pink)
            }

            PINK_CARD -> {
                binding.componentBnextCardSelectorWhiteSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_white)
                binding.componentBnextCardSelectorBlackSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_black)
                binding.componentBnextCardSelectorPinkSelector.setImageResource(R.drawable.ic_fragment_mc_migration_standard_card_pink_selected)
            }

            VIRTUAL_BLUE_CARD -> {
                binding.componentBnextCardSelectorWhiteSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_white)
                binding.componentBnextCardSelectorBlackSelector.setImageResource(R.drawable.ic_fragment_mc_migration_premium_card_black)
                binding.componentBnextCardSelectorPinkSelector.setImageResource(R.drawable.ic_fragment_mc_migration_standard_card_pink)
                binding.componentBnextCardSelectorBlueSelector.setImageResource(R.drawable.ic_fragment_mc_migration_virtual_card_blue)
            }
        }
        listener?.onCardSelected(selectedCard)
    }

    fun setCardTitle(title: String?) {
        // A null title leaves the caption as it was rather than hiding it.
        title?.let {
            ViewUtils.show(binding.caption)
            binding.caption.text = it
        }
    }

    fun setSelectorsVisible(
        darkVisible: Boolean,
        whiteVisible: Boolean,
        pinkVisible: Boolean,
        blueVisible: Boolean
    ) {
        // The enum visibility flags feed findNextCardPosition, so hiding a type here also removes
        // it from swiping.
        setSelectorVisible(binding.componentBnextCardSelectorBlackSelector, DARK_CARD, darkVisible)
        setSelectorVisible(binding.componentBnextCardSelectorWhiteSelector, WHITE_CARD, whiteVisible)
        setSelectorVisible(binding.componentBnextCardSelectorPinkSelector, PINK_CARD, pinkVisible)
        setSelectorVisible(binding.componentBnextCardSelectorBlueSelector, VIRTUAL_BLUE_CARD, blueVisible)
        // BooleanUtils.toInteger gives 1 for true and 0 for false. With at most one of dark, white
        // and pink shown, those three icons are hidden while their flags keep their values; for
        // example, only dark true gives 1+0+0 = 1. The blue selector is neither counted nor hidden
        // here.
        if (BooleanUtils.toInteger(darkVisible) + BooleanUtils.toInteger(whiteVisible) + BooleanUtils.toInteger(pinkVisible) <= 1) {
            ViewUtils.hide(binding.componentBnextCardSelectorBlackSelector)
            ViewUtils.hide(binding.componentBnextCardSelectorWhiteSelector)
            ViewUtils.hide(binding.componentBnextCardSelectorPinkSelector)
        }
    }

    /**
     * Selects without animation or a visibility check, draws the image directly and notifies the
     * listener if one is set.
     */
    fun setInitialCard(type2: CardType2) {
        selectedCard = type2
        initialCard = type2

        showCardImage(binding.componentBnextCardSelectorImage, cardBitmaps[type2.position], cardResources[type2.position])
        updateSelectorImages()
    }

    private fun setSelectorVisible(view: ImageView, type2: CardType2, visible: Boolean) {
        if (visible) {
            ViewUtils.show(view)
            type2.visible = true
        } else {
            ViewUtils.hide(view)
            type2.visible = false
        }
    }

    fun setPriceAndExplanation(price: String, explanation: String? = null) {
        binding.title.text = price
        ViewUtils.show(binding.title)
        // A null or blank explanation hides the subtitle instead of showing empty text.
        if (!explanation.isNullOrBlank()) {
            ViewUtils.show(binding.subtitle)
            binding.subtitle.text = explanation
        } else {
            ViewUtils.hide(binding.subtitle)
        }
    }

    /**
     * Shows both views together, whether or not the subtitle has text.
     */
    fun setPriceAndExplanationVisibility(visible: Boolean) {
        if (visible) {
            ViewUtils.show(binding.title)
            ViewUtils.show(binding.subtitle)
        } else {
            ViewUtils.hide(binding.title)
            ViewUtils.hide(binding.subtitle)
        }
    }

    private fun animateCardIn(
        finalBitmap: Bitmap?,
        finalResource: Int?,
        swipeRight: Boolean
    ) {
        // The card enters from the far side. It starts at ±270, which looks like edge-on, and
        // turns the last quarter to ±360, face forward.
        val finalValue = if (swipeRight) 360f else -360f
        binding.card.rotationY =  if (swipeRight) 270f else  -270f

        val finalImage = binding.componentBnextCardSelectorImage
        // The image is swapped while the card is edge-on, so the change is not seen.
        showCardImage(finalImage, finalBitmap, finalResource)

        binding.card.animate()
            .rotationY(finalValue)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(150)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Resetting 360 to the equivalent 0 lets the next animateCardOut turn only 90
                // degrees instead of spinning back from 360.
                override fun onAnimationEnd(animation: Animator) {
                    binding.card.rotationY = 0f
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }

    /**
     * First half of a flip: the card turns 90 degrees to edge-on, accelerating over 150 ms, then
     * onAnimationEnd hands off to animateCardIn. A right swipe goes 0 to 90, jumps to 270, turns
     * to 360 and is reset to 0.
     */
    private fun animateCardOut(bitmap: Bitmap?, resource: Int?, swipeRight: Boolean) {
        val finalValue = if (swipeRight) 90f else -90f
        // Cancelling a running flip first lets a quick second selection start from a reset
        // rotation instead of waiting behind the first.
        binding.card.animate().cancel()
        binding.card.animate()
            .rotationY(finalValue)
            .setDuration(150)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // A cancelled animation resets the rotation to 0, so only a finished turn continues
                    if (binding.card.rotationY != 0f) {
                        animateCardIn(bitmap, resource, swipeRight)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Cancel is followed by onAnimationEnd, and the zero set here is what that
                    // handler checks to skip the in-turn.
                    binding.card.rotationY = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * Receives the selected type after every call to updateSelectorImages.
     */
    interface CardSelectorListener {
        fun onCardSelected(cardType: CardType2)
    }

    private val placeholderResource =
        R.drawable.img_component_bnext_card_selector_placeholder

    companion object
}
