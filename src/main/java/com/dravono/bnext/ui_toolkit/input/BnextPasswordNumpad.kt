/*
 * A numpad view that inflates the keypad layout and forwards each key tap to a KeypadAction. After
 * its first layout pass, it picks one ripple background for every key from the measured height of
 * the back/finger key. In the layout editor's edit mode it only inflates the layout and never sets
 * binding, so every public method that reads binding needs the normal runtime path. Callers can
 * look up a key's view, swap the back key's icon, tint the indicator, reset the options key and
 * replace the action at any time, because listeners read the action field only when a key is
 * tapped.
 */
package com.dravono.bnext.ui_toolkit.input

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.date.ColorResolver
import app.date.DimensionUtils
import app.date.ViewUtils
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds

class BnextPasswordNumpad @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Assigned only outside edit mode; it is lateinit, so reading it in the layout preview throws.
     */
    lateinit var binding: PasswordNumpadBinding
    /**
     * Null until setAction is called; the listeners use safe calls, so taps before then do
     * nothing.
     */
    private var action: KeypadAction? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // In the layout editor's preview only the layout is inflated, with no binding, listeners
        // or ripple setup.
        if (isInEditMode) {
            inflater.inflate(LayoutIds.passwordNumpad, this, PasswordNumpadSettings.numpadInflated)
        } else {
            binding = PasswordNumpadBinding.inflate(inflater, this, PasswordNumpadSettings.numpadBindingEnabled)

            // Each listener reads the action field when tapped, not when registered, so a later
            // setAction takes effect without registering listeners again.
            binding.key0.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY0) }
            binding.key1.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY1) }
            binding.key2.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY2) }
            binding.key3.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY3) }
            binding.key4.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY4) }
            binding.key5.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY5) }
            binding.key6.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY6) }
            binding.key7.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY7) }
            binding.key8.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY8) }
            binding.key9.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY9) }
            binding.keyOptions.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY_OPTIONS) }
            binding.keyBackFinger.setOnClickListener { action?.onKeyPressed(context, KeypadAction.KeypadKey.KEY_BACK_FINGER) }
            // A long press on the back/finger key calls onLongDeleteKeyPressed, and the returned
            // flag tells Android whether the long click was consumed; if it was not, the normal
            // click can still follow on release.
            binding.keyBackFinger.setOnLongClickListener {
                action?.onLongDeleteKeyPressed(context)
                PasswordNumpadSettings.numpadLongClickEnabled
            }

            // Key heights are not known until layout, so choosing the ripple waits for the first
            // global layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself at once, so the ripple is chosen once and not
                    // again on later relayouts.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The back/finger key's height is used as the size for every key and is passed
                    // through DimensionUtils before the ranges are checked.
                    val rippleSize = DimensionUtils.convert(binding.keyBackFinger.height).toInt()
                    setRippleSize(rippleSize)
                }
            })
        }
    }

    /**
     * The ranges are tested in order and the first one containing rippleSize wins; each is
     * half-open because until excludes its end, and a size that is in none of them gets the
     * default ripple. For example, if a range were 40 until 48, a size of 48 would fall through to
     * the next check.
     */
    private fun setRippleSize(rippleSize: Int) {
        // Pick the ripple drawable matching the measured key size
        val drawableId = when {
            rippleSize in PasswordNumpadSettings.rippleFirstRangeStart until PasswordNumpadSettings.rippleFirstRangeEnd -> DrawableIds.rippleFirstRange
            rippleSize in PasswordNumpadSettings.rippleSecondRangeStart until PasswordNumpadSettings.rippleSecondRangeEnd -> DrawableIds.rippleSecondRange
            rippleSize in PasswordNumpadSettings.rippleThirdRangeStart until PasswordNumpadSettings.rippleThirdRangeEnd -> DrawableIds.rippleThirdRange
            rippleSize in PasswordNumpadSettings.rippleFourthRangeStart until PasswordNumpadSettings.rippleFourthRangeEnd -> DrawableIds.rippleFourthRange
            rippleSize in PasswordNumpadSettings.rippleFifthRangeStart until PasswordNumpadSettings.rippleFifthRangeEnd -> DrawableIds.rippleFifthRange
            else -> DrawableIds.rippleDefault
        }

        // Each key receives the drawable from its own getDrawable call instead of one object
        // shared by all keys.
        binding.key0.background = ContextCompat.getDrawable(context, drawableId)
        binding.key1.background = ContextCompat.getDrawable(context, drawableId)
        binding.key2.background = ContextCompat.getDrawable(context, drawableId)
        binding.key3.background = ContextCompat.getDrawable(context, drawableId)
        binding.key4.background = ContextCompat.getDrawable(context, drawableId)
        binding.key5.background = ContextCompat.getDrawable(context, drawableId)
        binding.key6.background = ContextCompat.getDrawable(context, drawableId)
        binding.key7.background = ContextCompat.getDrawable(context, drawableId)
        binding.key8.background = ContextCompat.getDrawable(context, drawableId)
        binding.key9.background = ContextCompat.getDrawable(context, drawableId)
        binding.keyBackFinger.background = ContextCompat.getDrawable(context, drawableId)
        binding.keyOptions.background = ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * Returns null for a null key and for any KeypadKey value without a view here.
     */
    fun getKeyView(key: KeypadAction.KeypadKey?): View? = when (key) {
        KeypadAction.KeypadKey.KEY0 -> binding.key0
        KeypadAction.KeypadKey.KEY1 -> binding.key1
        KeypadAction.KeypadKey.KEY2 -> binding.key2
        KeypadAction.KeypadKey.KEY3 -> binding.key3
        KeypadAction.KeypadKey.KEY4 -> binding.key4
        KeypadAction.KeypadKey.KEY5 -> binding.key5
        KeypadAction.KeypadKey.KEY6 -> binding.key6
        KeypadAction.KeypadKey.KEY7 -> binding.key7
        KeypadAction.KeypadKey.KEY8 -> binding.key8
        KeypadAction.KeypadKey.KEY9 -> binding.key9
        KeypadAction.KeypadKey.KEY_BACK_FINGER -> binding.keyBackFinger
        KeypadAction.KeypadKey.KEY_OPTIONS -> binding.keyOptions
        else -> null
    }

    fun resetOptionsKey() = ViewUtils.reset(binding.keyOptions)

    /**
     * The color id is resolved through ColorResolver before being turned into a color int; the
     * tint replaces any earlier one, so the later call of tintPrimaryIndicator and
     * tintSecondaryIndicator wins.
     */
    fun tintPrimaryIndicator() {
        val primary = ColorResolver.resolve(context, ColorIds.primaryIndicator)
        val color = ContextCompat.getColor(context, primary)
        ImageViewCompat.setImageTintList(binding.indicator, ColorStateList.valueOf(color))
    }

    /**
     * Both showFingerIcon and showAlternateIcon make the same key visible and differ only in its
     * icon; a tap still sends KEY_BACK_FINGER in either case.
     */
    fun showFingerIcon() {
        ViewUtils.show(binding.keyBackFinger)
        binding.keyBackFingerIcon.setImageResource(DrawableIds.fingerIcon)
    }

    fun showAlternateIcon() {
        ViewUtils.show(binding.keyBackFinger)
        binding.keyBackFingerIcon.setImageResource(DrawableIds.alternateIcon)
    }

    fun tintSecondaryIndicator() {
        val secondary = ColorResolver.resolve(context, ColorIds.secondaryIndicator)
        val color = ContextCompat.getColor(context, secondary)
        ImageViewCompat.setImageTintList(binding.indicator, ColorStateList.valueOf(color))
    }

    /**
     * Replaces any earlier action; the listeners already registered use it from the next tap on.
     */
    fun setAction(action: KeypadAction) {
        this.action = action
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = PasswordNumpadSettings.numpadSpacing
    }
}
