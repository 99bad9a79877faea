package com.dravono.bnext.ui_toolkit.input

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.LinearInputBinding
import app.resources.AttrIds
import app.resources.LayoutIds

/**
 * To allow users to enter search text.
 *
 * This class enforces a contract: it assumes a specific layout hierarchy.
 * When altering this widget's layout, keep the identifiers in `LinearInputBinding`
 * intact.
 *
 * **Possible states:** enabled  |  disabled
 *
 * **XML attributes:**
 * - **android:hint** – the text that appears when the field is empty.
 * - show clear icon – whether the clear icon is displayed when text is typed.
 *
 * @param context Reference to activity or application.
 * @param attrs   Attributes of the XML tag that is inflating the view.
 */
class BnextInputSearch @JvmOverloads constructor(
    context : Context,
    attrs   : AttributeSet
) : FrameLayout(context, attrs) {

    /** Inflated view binding. */
    private lateinit var binding : LinearInputBinding

    /** Flag to indicate the search view wants to show the clear button in the layout. */
    private var showClearButton : Boolean = false

    /**
     * Initializes this view.
     */
    init {
        //Create binding depending on current mode. Only disallow dynamic in edit mode
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        //Inflate layout
        if (isInEditMode) {
            // In edit mode only the plain layout is inflated, and binding is not assigned.
            inflater.inflate(LayoutIds.searchInputLayout, this)
        } else {
            //Inflate dynamic layout
            binding = LinearInputBinding.inflate(inflater, this, SearchInputRemoteConfig.getBindingFlag())

            //Set unique id
            binding.inputField.id = View.generateViewId()
        }

        if (!isInEditMode) {
            //Setup listener for resetting the text
            binding.linearLayout.setOnClickListener { binding.inputField.text?.clear() }

            //Setup listener to display the
            //cancel icon when text has been inserted
            binding.inputField.addTextChangedListener(NodeResolver(this))

            //Setup attributes
            applyAttributes(attrs)
        }
    }

    /**
     * Draw clear icon if necessary.
     *
     * @param text The currently typed text.
     */
    internal fun updateClearVisibility(text : String?) {
        // The icon is visible only when the XML flag is set and the text is non-null and
        // non-empty.
        val visible = if (!showClearButton) false
                      else text != null && text.isNotEmpty()

        // GONE rather than INVISIBLE gives the icon's space back to the layout.
        binding.iconImage.visibility = if (visible) VISIBLE else GONE
    }

    //region Private stuff

    /**
     * Applies all the attributes defined in XML to the current view.
     *
     * @param attrs Attributes of the Host XML tag that is inflating the view.
     */
    private fun applyAttributes(attrs : AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs, AttrIds.inputSearch, SearchInputRemoteConfig.getDefStyleAttr(), SearchInputRemoteConfig.getDefStyleRes()
        ).apply {
            // The TypedArray is recycled even if reading an attribute throws.
            try {
                setHint(getString(AttrIds.inputSearchHint))                              //Hint
                // The watcher is attached before this value is read, so any change fired earlier
                // treats the flag as false.
                showClearButton = getBoolean(AttrIds.inputSearchShowClearIcon, SearchInputRemoteConfig.getShowClearIcon())   //Show clear icon
            } finally {
                recycle()
            }
        }
    }

    /**
     * Adds a [TextWatcher] to this object.
     */
    fun addTextWatcher(watcher : TextWatcher) {
        // Runs in addition to the internal clear-icon watcher, which stays attached.
        binding.inputField.addTextChangedListener(watcher)
    }

    /**
     * Removes a specific [TextWatcher] from this object.
     */
    fun removeTextWatcher(watcher : TextWatcher) {
        // Removal matches the same instance passed to addTextWatcher; the internal watcher cannot
        // be removed this way.
        binding.inputField.removeTextChangedListener(watcher)
    }

    /**
     * Gets the text that the user has typed (value does not include a hint).
     *
     * @return Text typed by the user, or a default text if the text is not currently available.
     */
    fun getText() = binding.inputField.text?.toString() ?: SearchInputRemoteConfig.getTextDefaultValue()

    /**
     * Sets the text to display in the input.
     *
     * @param text Text to display in the input.
     */
    fun setText(text : String?) {
        binding.inputField.apply {
            setText(text)
            // The cursor goes to the end of the new text; for null text,
            // SearchInputRemoteConfig.getSelectionValue() is used.
            setSelection(text?.length ?: SearchInputRemoteConfig.getSelectionValue())
        }
    }

    /**
     * Changes the hint on the search input.
     *
     * @param hint Hint on the search input.
     */
    fun setHint(hint : String?) {
        binding.inputField.hint = hint
    }

    //endregion
}
