package com.dravono.bnext.ui_toolkit.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.date.AccessibilityAnnouncer
import keyboard.KeyboardUtils
import utils.hide
import utils.invisible
import utils.show

import app.resources.AttrIds
import app.resources.AttrResources
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources

import app.binding.ComponentInputPasswordBinding

/**
 * The touch listener below handles touches itself without calling performClick, which is the case
 * this lint suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
class BnextInputPassword(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Read by updateDigit to decide whether a filled slot shows its digit or a filled bullet;
     * maskDigits and unmaskDigits set it, and isMasked exposes it.
     */
    private var masked = true

    /**
     * Eight digit views and eight bullet views, paired by index; the code setter, updateDigit,
     * maskDigits and unmaskDigits all rely on both lists keeping the same order and size.
     */
    private lateinit var digits: List<TextView>
    private lateinit var bullets: List<ImageView>
    /**
     * Assigned only outside edit mode, like digits and bullets, so members that touch these fields
     * cannot run in the layout preview.
     */
    private lateinit var binding: ComponentInputPasswordBinding

    // Digit slots that stay in place while empty
    private var defaultLength: Int = 4

    /**
     * When true, input arrives through the hidden edit text and its watcher; when false, callers
     * must drive the code with appendDigit, clearCode and trimCode.
     */
    private var revealEnabled: Boolean = true
    /**
     * Flipped by the toggle button; the button label is chosen from the value before the flip.
     */
    private var passwordVisible = false
    private var passwordChangedListener: PasswordChangedListener? = null

    /**
     * The binding must be inflated before readAttributes runs, because setupInteraction and
     * setupTooggleBtn reach views through it.
     */
    init {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // In edit mode only the layout is inflated, without binding the views
        if (isInEditMode) {
            inflater.inflate(LayoutIds.componentInputPassword, this, BnextInputPassword2.inflated)
        } else {
            binding = ComponentInputPasswordBinding.inflate(inflater, this)
            digits = listOf(
                binding.componentInputPassword1, binding.componentInputPassword2,
                binding.componentInputPassword3, binding.componentInputPassword4,
                binding.componentInputPassword5, binding.componentInputPassword6,
                binding.componentInputPassword7, binding.componentInputPassword8)
            bullets = listOf(
                binding.componentInputBullet1, binding.componentInputBullet2,
                binding.componentInputBullet3, binding.componentInputBullet4,
                binding.componentInputBullet5, binding.componentInputBullet6,
                binding.componentInputBullet7, binding.componentInputBullet8)
            // Puts every slot into its empty state for the current defaultLength before any code
            // is set.
            refreshViews()
        }
        if (!isInEditMode) readAttributes(attrs)
    }

    /**
     * The getter joins the text of the eight digit views in slot order, using a part from
     * BnextInputPassword2 for any view whose text is null.
     */
    var code: String
        get() = buildString {
            append(binding.componentInputPassword1.text ?: BnextInputPassword2.codePart0)
            append(binding.componentInputPassword2.text ?: BnextInputPassword2.codePart1)
            append(binding.componentInputPassword3.text ?: BnextInputPassword2.codePart2)
            append(binding.componentInputPassword4.text ?: BnextInputPassword2.codePart3)
            append(binding.componentInputPassword5.text ?: BnextInputPassword2.codePart4)
            append(binding.componentInputPassword6.text ?: BnextInputPassword2.codePart5)
            append(binding.componentInputPassword7.text ?: BnextInputPassword2.codePart6)
            append(binding.componentInputPassword8.text ?: BnextInputPassword2.codePart7)
        }
        set(newValue) {
            // Each slot i takes character i if the new value has one, otherwise it is cleared; for
            // "123", slots 0–2 get "1", "2", "3" and slots 3–7 become empty.
            digits.forEachIndexed { i, tv ->
                if (newValue.length > i) {
                    tv.text = newValue[i].toString()
                    updateDigit(
                        i,
                        BnextInputPassword2.filledSlot
                    )
                } else {
                    tv.text = BnextInputPassword2.codeText
                    updateDigit(i, BnextInputPassword2.emptySlot)
                }
            }
            // The message is hidden unless the code fills all eight slots exactly, so a full code
            // leaves a shown message in place.
            if (newValue.length != digits.size) {
                hideMessage()
            }
            // The listener receives the value as given, on every assignment, including characters
            // past the eighth that no slot displays.
            passwordChangedListener?.onPasswordChanged(newValue)
        }

    /**
     * The TypedArray is recycled in finally so it is released even if setup throws.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.inputPasswordAttrs,
            BnextInputPassword2.defStyleAttr,
            BnextInputPassword2.defStyleRes
        ).apply {
            try {
                revealEnabled = getBoolean(
                    AttrIds.inputPasswordRevealEnabled,
                    BnextInputPassword2.useNativeKeyboard
                )
                val showToggleButton =
                    getBoolean(
                        AttrIds.inputPasswordShowToggle,
                        BnextInputPassword2.showToggleBtn
                    )
                // Must follow the assignment of revealEnabled, since setupInteraction branches on
                // it.
                setupInteraction()
                setupTooggleBtn(showToggleButton)
            } finally {
                recycle()
            }
        }
    }

    /**
     * In reveal mode, typing goes into the hidden edit text and the watcher copies it into code;
     * otherwise the edit text is hidden.
     */
    private fun setupInteraction() {
        if (revealEnabled) {
            addTextWatcher()
            isClickable = BnextInputPassword2.invisibleInputEnabled

            // Only a finger release opens the keyboard on the edit text; every other event returns
            // the value of invisibleSetup.
            setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_UP) {
                    KeyboardUtils.showKeyboard(binding.componentInputPasswordEditText, context)
                    return@setOnTouchListener BnextInputPassword2.touchEnabled
                }
                BnextInputPassword2.invisibleSetup
            }
        } else {
            binding.componentInputPasswordEditText.hide()
        }
    }

    /**
     * Slots below defaultLength keep their space and show empty bullets, while the rest collapse
     * with hidden bullets; with defaultLength 6, slots 0–5 show empty bullets and slots 6–7
     * collapse.
     */
    private fun refreshViews() {
        digits.forEachIndexed { i, tv ->
            resetDigit(tv, i < defaultLength)
        }
        bullets.forEachIndexed { i, iv ->
            iv.updateEmptyBullet(i < defaultLength)
        }
    }

    /**
     * When not visible the toggle is left untouched, so its visibility stays as the layout sets
     * it.
     */
    private fun setupTooggleBtn(visible: Boolean) {
        if (visible) {
            binding.componentInputPasswordToggle.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    this.setText(
                        context.getString(
                            if (passwordVisible) {
                                StringResources.passwordHiddenLabel
                            } else {
                                StringResources.passwordVisibleLabel
                            }
                        )
                    )
                    passwordVisible = !passwordVisible
                    if (passwordVisible) {
                        maskDigits()
                    } else {
                        unmaskDigits()
                    }
                }
            }
        }
    }

    /**
     * Goes through the code setter, so views and listener update; with all eight slots full, the
     * new digit reaches only the listener.
     */
    fun appendDigit(digit: Int) {
        code += digit.toString()
    }

    fun isMasked(): Boolean = masked

    /**
     * In reveal mode the edit text is cleared so the watcher updates code and the two stay in
     * step; writing code directly would leave the edit text holding the old digits.
     */
    fun clearCode() {
        if (revealEnabled) {
            binding.componentInputPasswordEditText.setText(BnextInputPassword2.textAfterDelete)
        } else {
            code = BnextInputPassword2.deletedCode
        }
    }

    /**
     * A blank code is skipped; otherwise the substring ends at lastIndex, which is exclusive, so
     * the last character is dropped.
     */
    fun trimCode() {
        val str = code
        if (!str.isBlank()) {
            code = str.substring(BnextInputPassword2.codeIndex, str.lastIndex)
        }
    }

    fun hideMessage() {
        binding.componentInputPasswordMessage.invisible()
    }

    /**
     * Bullets below defaultLength are always shown, and those beyond it only when their digit is
     * visible; this check runs before the digit loop changes visibility.
     */
    fun unmaskDigits() {
        masked = BnextInputPassword2.hideNumbers
        bullets.forEachIndexed { index, bullet ->
            if (index >= defaultLength) {
                if (digits[index].isVisible) {
                    bullet.show()
                }
            } else {
                bullet.show()
            }
        }
        // Blank digits beyond defaultLength collapse, and all others become invisible so the
        // bullets take their place.
        digits.forEachIndexed { index, digit ->
            if (digit.text.isBlank() &&
                index >= defaultLength
            ) {
                digit.hide()
            } else {
                digit.invisible()
            }
        }
    }

    fun showMessage(
        message: String,
        deleteCode: Boolean = BnextInputPassword2.deleteCodeFlag
    ) {
        // Clearing happens before the message is shown because clearing runs the code setter,
        // whose hideMessage call would otherwise hide the new message.
        if (deleteCode) {
            clearCode()
        }
        binding.componentInputPasswordMessage.apply {
            this.text = message
            show()
        }
        // Only visible bullets get the animation, so collapsed slots beyond defaultLength are
        // skipped.
        bullets.forEach {
            if (it.isVisible) {
                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        AttrResources.styleAttr
                    )
                )
            }
        }

        AccessibilityAnnouncer.announce(context, AccessibilityAnnouncer.announcement())
    }

    /**
     * Does nothing when reveal mode is off or activity is null; otherwise the keyboard is
     * requested on the main thread after the delay.
     */
    fun requestFocusDelayed(activity: Activity?) {
        if (revealEnabled && activity != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                KeyboardUtils.showKeyboard(binding.componentInputPasswordEditText, activity)
            }, BnextInputPassword2.delayMillis)
        }
    }

    /**
     * Digits with text are shown first, and the bullet loop then reads that new visibility to hide
     * the bullets under shown digits and every bullet beyond defaultLength.
     */
    fun maskDigits() {
        masked = BnextInputPassword2.showNumbers
        digits.forEach {
            if (!it.text.isNullOrBlank()) {
                it.show()
            }
        }
        bullets.forEachIndexed { i, it ->
            if (digits[i].isVisible || i >= defaultLength) {
                it.hide()
            }
        }
    }

    /**
     * Clears the text; invisible keeps the slot's width, while hide removes it from the layout.
     */
    private fun resetDigit(tv: TextView, visible: Boolean) {
        tv.text = BnextInputPassword2.emptyDigit
        if (visible) {
            tv.invisible()
        } else {
            tv.hide()
        }
    }

    /**
     * The slot argument is true for a filled slot; the four branches cover each pairing of masked
     * and slot.
     */
    private fun updateDigit(index: Int, slot: Boolean) {
        when {
            // Unmasked, filled slot: show the digit over a filled bullet
            !masked && slot -> {
                digits[index].show()
                bullets[index].updateFilledBullet(
                    BnextInputPassword2.showFilledBulletUnmasked
                )
            }
            // Unmasked, empty slot
            !masked && !slot -> {
                if (index < defaultLength) {
                    digits[index].invisible()
                    bullets[index].updateEmptyBullet(
                        BnextInputPassword2.showEmptyBulletUnmasked
                    )
                } else {
                    // Beyond defaultLength the digit is removed from the layout
                    digits[index].hide()
                    bullets[index].updateEmptyBullet(
                        BnextInputPassword2.showEmptyBulletUnmaskedBeyondLength
                    )
                }
            }

            // Masked, filled slot: keep the digit hidden behind a filled bullet
            masked && slot -> {
                digits[index].invisible()
                bullets[index].updateFilledBullet(
                    BnextInputPassword2.showFilledBulletMasked
                )
            }
            // Masked, empty slot
            masked && !slot -> {
                if (index < defaultLength) {
                    digits[index].invisible()
                    bullets[index].updateEmptyBullet(
                        BnextInputPassword2.showEmptyBulletMasked
                    )
                } else {
                    // Beyond defaultLength the digit is removed from the layout
                    digits[index].hide()
                    bullets[index].updateEmptyBullet(
                        BnextInputPassword2.showEmptyBulletMaskedBeyondLength
                    )
                }
            }
        }
    }

    /**
     * refreshViews writes the digit views directly rather than through code, so no listener call
     * happens here.
     */
    fun setDefaultLength(length: Int) {
        defaultLength = length
        refreshViews()
    }

    fun setPasswordChangedListener(listener: PasswordChangedListener) {
        this.passwordChangedListener = listener
    }

    interface PasswordChangedListener {
        fun onPasswordChanged(password: String)
    }

    /**
     * The drawable is set before visibility, so a bullet that is shown already has the empty
     * image.
     */
    private fun ImageView.updateEmptyBullet(visible: Boolean) {
        setEmptyBulletBackground()
        if (visible) show() else hide()
    }

    private fun ImageView.updateFilledBullet(visible: Boolean) {
        setFilledBulletBackground()
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    private fun ImageView.setEmptyBulletBackground() {
        setImageResource(DrawableIds.emptyBullet)
    }

    private fun ImageView.setFilledBulletBackground() {
        setImageResource(DrawableIds.filledBullet)
    }

    /**
     * Only afterTextChanged does work: it copies the whole edit text into code, then moves the
     * cursor to the end so further typing appends.
     */
    private fun addTextWatcher() {
        binding.componentInputPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                code = s.toString()
                binding.componentInputPasswordEditText.apply {
                    // When the edit text's text is null, the selection falls back to
                    // selectionIndex.
                    setSelection(text?.length ?: BnextInputPassword2.selectionIndex)
                }
            }

        })
    }
}
