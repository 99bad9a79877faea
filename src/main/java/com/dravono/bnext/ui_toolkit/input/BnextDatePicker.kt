/*
 * Shows a date as text in a text field, with a format placeholder that fills the field while it is
 * empty and unfocused. Styled attributes pick a DateFormat, which supplies the placeholder, the
 * input formatter and the maximum length. Unless the format code removes it, the end icon opens a
 * dialog from DatePickerFactory, and the chosen date is written into the placeholder pattern.
 * Focus changes switch between the placeholder and the user's text, and the text getter maps what
 * is shown back to a value. setFragmentManager must be called before the end icon can open
 * anything.
 */
package com.dravono.bnext.ui_toolkit.input

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.binding.TextInputBinding
import dialog.DatePickerFactory
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.LayoutIds
import app.date.ColorResolver
import datetime.DateHelper.DateStatus
import datetime.DateHelper.DateFormat
import app.date.PhoneFormatter

/**
 * Text input for dates that opens a date picker dialog from its end icon.
 */
@SuppressLint("SetTextI18n")
class BnextDatePicker : FrameLayout {

    /**
     * Only assigned outside edit mode. Every method that reads it, including setEnabled, expects
     * the runtime branch of initialize to have run.
     */
    internal lateinit var binding: TextInputBinding
    /**
     * Set once from the DateFormat in applyAttributes. setEnabled, showPlaceholder and the text
     * getter compare the shown text against it, so it must be set before they run.
     */
    internal lateinit var placeHolder: String
    internal var listener: DatePickerListener? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Set from DatePickerConfig flags on each focus change. The text getter only treats
     * placeholder-equal text specially while this is true.
     */
    private var showingPlaceholder: Boolean = false
    /**
     * Created during construction with a reference to this view, then attached to the edit text in
     * initialize.
     */
    private val textWatcher = DatePickerWatcher(this)
    internal var type: DateFormat = DateFormat.TYPE_1

    /**
     * Comes from type.formatter() in applyAttributes and stays null until then.
     */
    internal var formatter: ((String, String) -> DateStatus)? = null

    private fun initialize(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (isInEditMode) {
            inflater.inflate(LayoutIds.datePicker, this)
        } else {
            binding = TextInputBinding.inflate(inflater, this)
            with(binding) {
                inputLayout.id = generateViewId()
                inputEditText.id = generateViewId()
                inputEditText.addTextChangedListener(textWatcher)
                // Gaining focus clears a shown placeholder so typing starts from an empty field.
                // Losing focus refills the placeholder when the field was left blank.
                inputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        showPlaceholder()
                    else
                        updatePlaceholder()
                }
            }
        }
    }

    fun hideError() {
        binding.inputLayout.isErrorEnabled = DatePickerConfig.isRemoveError()
    }

    /**
     * initialize runs before applyAttributes because attribute handling writes through binding. In
     * edit mode attributes are skipped, since binding is never assigned there.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
        if (!isInEditMode) applyAttributes(attrs)
    }

    interface DatePickerListener {
        fun onDateSelected(formattedDate: String, rawDate: DateStatus)
    }

    /**
     * Without a manager the end icon click does nothing, because the dialog is only shown when one
     * is set.
     */
    fun setFragmentManager(fm: FragmentManager) {
        this.fragmentManager = fm
    }

    fun setText(text: String?) {
        binding.inputEditText.setText(text)
    }

    fun setHint(hint: String?) {
        binding.inputLayout.hint = hint
    }

    /**
     * Picks one of three text colors: the disabled color, the placeholder color when the field
     * shows exactly the placeholder, or the normal text color otherwise. Each id goes through
     * ColorResolver before the color is read.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.inputLayout.isEnabled = enabled
        val newColorId = if (!enabled) {
            ColorIds.disabledTextColor
        } else {
            val text = binding.inputEditText.text
            if (text?.toString() != placeHolder) ColorIds.textColor else ColorIds.placeholderColor
        }
        val resolvedColorId = ColorResolver.resolve(context, newColorId)
        binding.inputEditText.setTextColor(ContextCompat.getColor(context, resolvedColorId))
    }

    fun setDatePickerListener(listener: DatePickerListener) {
        this.listener = listener
    }

    fun setError(errorText: String) {
        with(binding.inputLayout) {
            error = errorText
            isErrorEnabled = DatePickerConfig.isErrorEnabled()
        }
    }

    /**
     * If the placeholder is showing and flagged, this returns DatePickerConfig's current text
     * instead of the placeholder. Otherwise it returns the field text with every separator regex
     * match replaced by the configured hint text, or the configured placeholder text when the
     * field has no text.
     */
    val text: String get() {
        val hintText = binding.inputEditText.text?.toString()
        return if (showingPlaceholder && placeHolder == hintText) {
            DatePickerConfig.getCurrentText()
        } else {
            val result = binding.inputEditText.text?.let { editable ->
                editable.toString()
                    .replace(DatePickerConfig.getSeparatorRegex().toRegex(), DatePickerConfig.getHintText())
            } ?: DatePickerConfig.getPlaceholderText()
            return result
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.datePickerAttrs,
            DatePickerConfig.getDefStyleAttr(),
            DatePickerConfig.getDefStyleRes()
        )
        try {
            // Hint
            val hintText = typedArray.getString(AttrIds.datePickerHint)
            setHint(hintText)
            // Type
            val imageId = typedArray.getInteger(
                AttrIds.datePickerType,
                DatePickerConfig.getPickerFormatValue()
            )
            // Maps the styled integer to a DateFormat. Any value that matches none of the four
            // configured codes falls back to TYPE_3.
            type = when (imageId) {
                DatePickerConfig.getPickerFormatOne() -> DateFormat.TYPE_1
                DatePickerConfig.getPickerFormatTwo() -> DateFormat.TYPE_2
                DatePickerConfig.getPickerFormatThree() -> DateFormat.TYPE_3
                DatePickerConfig.getPickerFormatFour() -> DateFormat.TYPE_4
                else -> DateFormat.TYPE_3
            }
            // End icon
            if (imageId == DatePickerConfig.getFormatCode()) {
                binding.inputLayout.endIconDrawable = null
            } else {
                binding.inputLayout.setEndIconOnClickListener {
                    fragmentManager?.let { fm ->
                        DatePickerFactory.newInstance { _, year, month, dayOfMonth ->
                            var text = type.placeholder()
                            text = Regex(DatePickerConfig.getDayPattern())
                                .replace(text, PhoneFormatter.format(dayOfMonth))
                            text = Regex(DatePickerConfig.getMonthPattern())
                                .replace(text, PhoneFormatter.format(month + DatePickerConfig.getDigitCount()))
                            text = Regex(DatePickerConfig.getYearPattern()).replace(text, year.toString())
                            // Called before setText so the placeholder flag and the normal text
                            // color are set as if the field had gained focus. The new text then
                            // reaches the watcher.
                            showPlaceholder()
                            binding.inputEditText.setText(text)
                        }.show(fm, DatePickerConfig.getFragmentTag())
                    }
                }
            }
            // Placeholder
            val ph = type.placeholder()
            // Must run before the isEnabled assignment below, because setEnabled compares the
            // field text against placeHolder.
            setInitialPlaceholder(ph)
            // Input format
            formatter = type.formatter()
            // Enabled
            val enable = typedArray.getBoolean(AttrIds.datePickerEnabled, DatePickerConfig.isEnabled())
            // Goes through the overridden setEnabled, which also recolors the text.
            isEnabled = enable
            // Max length
            val filters = binding.inputEditText.filters.let { current ->
                current.copyOf(current.size + DatePickerConfig.getFilterArraySize())
            }
            filters[filters.lastIndex] = InputFilter.LengthFilter(ph.length)
            binding.inputEditText.filters = filters
        } finally {
            // Recycled in finally so the TypedArray is released even if applying an attribute
            // throws.
            typedArray.recycle()
        }
    }

    private fun setInitialPlaceholder(placeholder: String) {
        this.placeHolder = placeholder
        updatePlaceholder()
    }

    private fun showPlaceholder() {
        showingPlaceholder = DatePickerConfig.isRemovePlaceholderFormat()
        val et = binding.inputEditText
        val text = et.text.toString()
        // Clears the text only when it exactly equals the placeholder, so real input is kept when
        // the field gains focus.
        if (text == placeHolder) {
            binding.inputEditText.setText(DatePickerConfig.getEmptyText())
            et.setTextColor(
                ContextCompat.getColor(
                    et.context,
                    ColorResolver.resolve(et.context, ColorIds.textColor)
                )
            )
        }
    }

    private fun updatePlaceholder() {
        showingPlaceholder = DatePickerConfig.isShowPlaceholderFormat()
        val et = binding.inputEditText
        val text = et.text?.toString()
        // Null or blank text counts as empty and is replaced with the placeholder in the
        // placeholder color. Any other text is left as it is.
        if (text.isNullOrBlank()) {
            et.setTextColor(ContextCompat.getColor(et.context, ColorResolver.resolve(et.context, ColorIds.placeholderColor)))
            et.setText(placeHolder)
        }
    }
}
