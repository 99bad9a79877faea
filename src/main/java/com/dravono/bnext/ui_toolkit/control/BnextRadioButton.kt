package com.dravono.bnext.ui_toolkit.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RadioOptionBinding
import app.resources.AttrIds
import app.resources.LayoutIds
import style.RadioButtonDefaults

/**
 * Custom RadioButton that includes both a label and a radio button within a ConstraintLayout.
 * It supports custom attributes for text, enabled state, and initial checked state.
 * It also notifies its parent BnextRadioGroup when it gets checked.
 */
class BnextRadioButton : ConstraintLayout {

    /**
     * Assigned only outside edit mode. In edit mode the layout is inflated without a binding, so
     * members that read it need a normally created instance.
     */
    private lateinit var binding: RadioOptionBinding
    /**
     * Kept here so updateChecked can put the same listener back after detaching it from the inner
     * button.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    companion object {
        @JvmField
        val DEFAULT_STYLE_RES = RadioButtonDefaults.defaultStyleRes
    }

    /**
     * Constructor for programmatic creation.
     */
    constructor(context: Context) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (this.isInEditMode) {
            inflater.inflate(LayoutIds.radioButton, this)
        } else {
            binding = RadioOptionBinding.inflate(inflater, this)
            // Set listeners for click events on the label and root layout
            binding.root.setOnClickListener { binding.radioButton.performClick() }
            binding.label.setOnClickListener { binding.radioButton.performClick() }
            // Only clicks reach the group this way. Setting isChecked directly does not fire a
            // click listener. Clicking a button that is already checked still notifies the group
            // again.
            binding.radioButton.setOnClickListener { notifyGroup() }
        }
    }

    /**
     * Constructor for XML inflation. Applies custom attributes from the XML layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (this.isInEditMode) {
            inflater.inflate(LayoutIds.radioButton, this)
        } else {
            binding = RadioOptionBinding.inflate(inflater, this)
            binding.root.setOnClickListener { binding.radioButton.performClick() }
            binding.label.setOnClickListener { binding.radioButton.performClick() }
            binding.radioButton.setOnClickListener { notifyGroup() }
        }

        // Runs after inflation because applyAttributes reads the binding.
        if (!this.isInEditMode) applyAttributes(attrs)
    }

    /**
     * Checks if the radio button is currently selected.
     * @return True if checked, false otherwise.
     */
    fun isChecked(): Boolean {
        return binding.radioButton.isChecked
    }

    /**
     * Updates the checked state of the radio button.
     * @param isChecked Boolean indicating the desired state.
     * @param keepListener If true, the listener stays attached during the update; otherwise it is
     * detached while the state changes and attached again afterwards.
     */
    fun updateChecked(
        isChecked: Boolean,
        keepListener: Boolean = RadioButtonDefaults.defaultKeepListener
    ) {
        // Detaching stops a programmatic change from reaching the external listener. With
        // keepListener true, the listener fires as for a user change.
        if (!keepListener) {
            binding.radioButton.setOnCheckedChangeListener(null)
        }
        // Unchecking never notifies the group. This keeps BnextRadioGroup.onChildChecked, which
        // unchecks siblings through this method, from calling back into itself.
        if (!isChecked) {
            binding.radioButton.isChecked = RadioButtonDefaults.uncheckedState
        } else {
            binding.radioButton.isChecked = RadioButtonDefaults.checkedState
            // During XML inflation the constructor runs before the view is added to its parent, so
            // parent is still null and a checked attribute does not reach the group.
            this.notifyGroup() // Notify the group if checked programmatically
        }
        if (!keepListener) {
            // Goes through setOnCheckedChangeListener so the stored field and the inner button
            // stay in step.
            this.setOnCheckedChangeListener(checkedChangeListener)
        }

    }

    /**
     * Updates the enabled state of the radio button and its associated views.
     * @param isEnabled Boolean indicating whether the view should be enabled.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        // The label and inner button are disabled together with the container, so row and label
        // clicks stop as well.
        binding.label.isEnabled = isEnabled
        binding.radioButton.isEnabled = isEnabled
    }

    /**
     * Sets a listener to be called when the checked state changes.
     * @param listener The listener to be triggered on checked change events.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.checkedChangeListener = listener
        binding.radioButton.setOnCheckedChangeListener(listener)
    }

    /**
     * Sets the text/label for the radio button.
     * @param text The string to display as the label.
     */
    fun setText(text: String?) {
        binding.label.text = text
    }

    /**
     * Only a direct BnextRadioGroup parent is informed. Any other parent, or none, makes this a
     * no-op.
     */
    private fun notifyGroup() {
        (this.parent as? BnextRadioGroup)?.onChildChecked(this)
    }

    /**
     * Reads custom attributes and applies them to the widget's state.
     */
    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.radioButton,
            RadioButtonDefaults.defStyleAttr,
            RadioButtonDefaults.defStyleRes
        )

        // Order matters: the enabled state and text are applied before the checked state. At this
        // point no external listener is set yet.
        try {
            this.setText(typedArray.getString(AttrIds.radioButtonText))
            this.setEnabled(typedArray.getBoolean(AttrIds.radioButtonEnabled, RadioButtonDefaults.defaultEnabled))
            this.updateChecked(
                typedArray.getBoolean(
                    AttrIds.radioButtonChecked,
                    RadioButtonDefaults.defaultChecked
                )
            )
        } finally {
            // Recycled in finally so the TypedArray is returned even if applying a value throws.
            typedArray.recycle()
        }
    }


}
