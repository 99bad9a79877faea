package com.dravono.bnext.ui_toolkit.control

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.core.view.children
import style.RadioGroupDefaults

/**
 * Custom RadioGroup to manage the mutual exclusion and selection state
 * of [BnextRadioButton] children.
 * * It listens for custom child events and enforces that only one button is checked at a time.
 */
class BnextRadioGroup : RadioGroup {

    /**
     * RadioGroup handles mutual exclusion only for android.widget.RadioButton children.
     * BnextRadioButton is a ConstraintLayout, so this group keeps its own listener copy to report
     * those children.
     */
    private var checkedChangeListener: OnCheckedChangeListener? = null

    companion object {
        @JvmField
        val DEFAULT_STYLE_RES = RadioGroupDefaults.defaultStyleRes
    }
    /**
     * Constructor for XML inflation. Calls the superclass constructor with the provided
     * context and attribute set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Called by children to notify the group of a change.
     * This triggers the external listener and unchecks all other children.
     * * @param checkedChild The [BnextRadioButton] that was just checked.
     */
    fun onChildChecked(checkedChild: BnextRadioButton) {

        // The listener runs before siblings are unchecked, so it still sees their previous state.
        // The id is View.NO_ID when the child has none.
        checkedChangeListener?.onCheckedChanged(this, checkedChild.id)
        // Only direct children are visited. Buttons nested inside another layout are not
        // unchecked.
        this.children.forEach { child ->
            if (child is BnextRadioButton && child != checkedChild) {
                // Passing an unchecked state does not notify the group again, so this loop ends.
                // The default keepListener decides whether each sibling's own listener fires.
                child.updateChecked(RadioGroupDefaults.uncheckedState)
            }
        }
    }

    /**
     * Sets the external listener and stores it in a private variable
     * so that checks of [BnextRadioButton] children are reported to it.
     * * @param listener The listener to be called when the checked state changes.
     */
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Also passed to the superclass so plain RadioButton children keep reporting through
        // RadioGroup.
        super.setOnCheckedChangeListener(listener)
        this.checkedChangeListener = listener
    }
}
