package com.dravono.bnext.ui_toolkit.input

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import colors.ColorStateListHelper
import app.binding.PhoneInputBinding
import app.binding.SingleImageViewBinding
import app.resources.AttrIds
import app.resources.ColorIds2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.date.PhoneFormatter
import app.date.PhoneTypes
import app.date.PhoneTypes.Correctness
import app.date.PhoneTypes.Country
import app.date.PhoneTypes.CountryCatalog
import app.date.ViewUtils.hide

/**
 * Input for entering a phone number with a country selector.
 *
 * This class enforces a contract: it assumes a specific layout hierarchy.
 * When altering this widget's layout, keep the identifiers in
 * `PhoneInputBinding` intact.
 *
 * **Possible states:** enabled  |  disabled  |   info  |  error  |  focus
 *
 * **XML attributes:** hint, info text, enabled state, country filter and
 * whether the country selector is shown.
 *
 * **Available conditions:**
 * - [setPhoneNumberListener] – react to new typed phone numbers.
 *
 * **Instance methods:**
 * - [setError] – display a custom error message with error styling.
 * - [showInfo] – switch to the info style with the last info text.
 * - [refreshError] – refresh the currently displayed error/info state.
 * - [setCountry] / [setCountries] – override the country list.
 *
 * @param context Reference to activity or application.
 * @param attrs   Attributes of the XML tag that is inflating the view.
 */
@SuppressLint("SetTextI18n")
class BnextInputPhone @JvmOverloads constructor(
    context : Context,
    attrs   : AttributeSet
) : ConstraintLayout(context, attrs) {

    /** Handles the phone number input text watcher. */
    private val textWatcher = PhoneNumberTextWatcher(this)

    /** Listener to check phone number correctness every time it changes. */
    private var phoneNumberListener : PhoneNumberListener? = null

    /** Defines if a phone number is correct or not. */
    private var correctnessFunction : ((String, String) -> Correctness)? = null

    /** Selected prefix for the phone number. */
    private var prefix = ""

    /** Selected country for the phone prefix. */
    private lateinit var selectedCountry : Country

    /** Inflated view binding. */
    private lateinit var binding : PhoneInputBinding

    /** Custom view binding. */
    private lateinit var customBinding : SingleImageViewBinding

    /** Available countries. */
    private var countries : List<Country> = emptyList()

    /** Text for error or info cases. */
    private var errorText : String? = null

    /**
     * Initialize the view.
     */
    init {
        //Inflate layout for edit mode
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // In edit mode only the plain layout is inflated; binding is left unassigned and no
        // listeners are attached.
        if (isInEditMode) {
            inflater.inflate(LayoutIds.phoneInputLayout, this)
        } else {
            //Inflate dynamic layout
            binding = PhoneInputBinding.inflate(inflater, this)

            //Set unique ids
            binding.inputLayout.id = View.generateViewId()
            // Fresh ids keep several instances in one hierarchy from sharing ids, so Android's
            // per-id saved view state is not mixed between them.
            binding.phoneInput.id = View.generateViewId()

            //Setup listeners
            binding.phoneInput.addTextChangedListener(textWatcher)

            //Setup focus listener
            binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
                //Find if text has changed to add/remove end icon
                if (hasFocus) {
                    // The clear icon only appears once the text differs from the bare prefix;
                    // losing focus always removes it.
                    if (hasTextChanged()) showEndIcon()
                } else {
                    hideEndIcon()
                }
            }

            //Setup selection listener
            binding.countryDropdown.setListener(PhoneCountrySelectionListener(this))
        }

        //Set attributes
        if (!isInEditMode) applyAttributes(attrs)
    }

    /**
     * Calculates the length of the filter template layout + prefix.
     *
     * @return The length of the template for filter + prefix attached length.
     */
    private fun getFilterLength() = "$prefix${selectedCountry.phoneFilter.template}".length

    /**
     * Hides the end icon.
     */
    private fun hideEndIcon() = binding.inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE)

    //region Private stuff

    /**
     * Applies all the attributes defined in XML to the current view.
     *
     * @param attrs Attributes of the Host XML tag that is inflating the view.
     */
    private fun applyAttributes(attrs : AttributeSet) {
        //Set values
        context.theme.obtainStyledAttributes(
            attrs, AttrIds.inputPhone, PhoneInputRemoteConfig.getDefStyleAttr(), PhoneInputRemoteConfig.getDefStyleRes()
        ).apply {
            // The try/finally recycles the TypedArray even when setCountries throws for an empty
            // country list.
            try {
                setHint(getString(AttrIds.inputPhoneHint))                //Hint
                getString(AttrIds.inputPhoneInfo)?.let { setInfo(it) }    //Info text
                // This assignment goes through the overridden setEnabled, so it only reaches the
                // inner TextInputLayout.
                isEnabled = getBoolean(AttrIds.inputPhoneEnabled, PhoneInputRemoteConfig.getEnabled())            //Enabled

                //Country selector
                val value = getInteger(AttrIds.inputPhonePrefixValue, PhoneInputRemoteConfig.getPhonePrefixValue())    //Country code

                //Store available countries
                this@BnextInputPhone.countries = CountryCatalog.forFilter(value)
                // Throws IllegalArgumentException if the filter yields no countries; the finally
                // block still recycles.
                setCountries(this@BnextInputPhone.countries)

                val showSelector = getBoolean(AttrIds.inputPhoneShowSelector, PhoneInputRemoteConfig.getShowSelector())  //Show selector

                //Hide country selector and move guideline if there are few countries and the selector is not requested
                if (this@BnextInputPhone.countries.size <= PhoneInputRemoteConfig.getLessOrEqualValue() && !showSelector) {
                    hide(binding.countryDropdown)
                    // The guideline moves so that the phone field can take the room freed by the
                    // hidden dropdown.
                    binding.guideline.setGuidelinePercent(PhoneInputRemoteConfig.getGuidelinePercent())
                }

                //Set prefix
                binding.phoneInput.setText(prefix) //Add the prefix
            } finally {
                recycle()
            }
        }
    }

    /**
     * Verifies if text in phone number has been manually modified.
     *
     * @return True if phone has been modified, False otherwise.
     */
    private fun hasTextChanged() = binding.phoneInput.text.toString() != prefix

    /**
     * Shows the end icon.
     */
    private fun showEndIcon() {
        if (hasTextChanged()) { //Text has changed
            binding.inputLayout.apply {
                // The mode check lets repeated calls, such as one per keystroke, skip resetting
                // the drawable and click listener.
                if (endIconMode != TextInputLayout.END_ICON_CUSTOM) {
                    setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                    setEndIconDrawable(ContextCompat.getDrawable(context, DrawableIds.clearIcon))
                    // Clearing writes PhoneInputRemoteConfig.getEndIconText(), not the current prefix.
                    setEndIconOnClickListener { binding.phoneInput.setText(PhoneInputRemoteConfig.getEndIconText()) }
                }
            }
        }
    }

    /**
     * Adds the dropdown menu to the dynamic layout after the guideline.
     *
     * @param countries The list of countries to display in the dropdown.
     */
    private fun setDropdown(countries : List<Country>) {
        //Try set dropdown
        binding.countryDropdown.apply {
            //Reset all entries in the list
            val simpleList = countries.map { Pair(resources.getString(it.nameRes), Unit) }
            // Replaces every previous entry; each entry pairs its localized name with Unit, so
            // only the name is shown.
            setDropdownList(simpleList)

            //Set custom layout
            customBinding = SingleImageViewBinding.bind(inflateCustomView(LayoutIds.flagLayout))

            //Select first value of the list
            countries.firstOrNull()?.let {
                val firstValue = resources.getString(it.nameRes)
                // The first country is selected by the same localized name used as its dropdown
                // entry.
                selectItem(firstValue)
            }
        }
    }

    /**
     * Overrides the existing flag with one provided in the custom view.
     *
     * @param country The current selected country.
     */
    private fun setFlagInCustomView(country: Country) {
        // customBinding is assigned in setDropdown, so calling this before any setCountries throws
        // UninitializedPropertyAccessException.
        customBinding.imageView.setImageResource(country.flagRes())
    }

    /**
     * Sets the function that decides whether a phone number is correct.
     *
     * @param function Function receiving the prefix and the phone number.
     */
    private fun setPhoneNumberCorrectnessFunction(function : (String, String) -> Correctness) {
        // Only stored here; nothing in this class calls it.
        correctnessFunction = function
    }

    /**
     * Refreshes the current error or info to be displayed.
     */
    fun refreshError() {
        // Null, empty or whitespace-only info text turns the message area off. Any other text is
        // shown again with info styling. Text passed to setError is not kept in errorText, so
        // after a refresh the info text is shown instead.
        if (errorText.isNullOrBlank()) {
            binding.inputLayout.isErrorEnabled = PhoneInputRemoteConfig.getRemoveError()
        } else {
            showInfo()
        }
    }

    /**
     * Shows information regarding the input.
     */
    fun showInfo() {
        //Set error
        binding.inputLayout.apply {
            // The colour is set before the text so that the message never shows in the previous
            // error colour.
            setErrorTextColor(ColorStateListHelper.getColorStateList(context, ColorIds2.infoText))
            error = errorText
            isErrorEnabled = PhoneInputRemoteConfig.getShowInfo()
        }
    }

    //endregion

    //region Public stuff

    /** Phone number stored in the input. */
    val phone get() = binding.phoneInput.text?.toString()

    /** Phone prefix without surrounding whitespace. */
    fun getPrefix() = prefix.trim()

    /**
     * Setups a list of countries where the user can select one.
     */
    fun setCountries(countries: List<Country>) {
        // An empty list is rejected before the dropdown is touched, so the previous entries and
        // selection stay as they were.
        if (countries.isEmpty()) throw IllegalArgumentException(PhoneInputRemoteConfig.getNoCountryMessage())

        //Set country dropdown
        setDropdown(countries)
    }

    /**
     * Sets a specific country selected only.
     */
    fun setCountry(country: Country) {
        // A one-element list still goes through setDropdown and is selected at once.
        setCountries(listOf(country))
    }

    /**
     * Sets the enable/disable state of the view.
     */
    override fun setEnabled(enabled: Boolean) {
        // super.setEnabled is not called, so this view's own isEnabled does not change; only the
        // inner layout does.
        binding.inputLayout.isEnabled = enabled
    }

    /**
     * Sets a new error text to display and applies error styling to the text.
     */
    fun setError(error : String) {
        binding.inputLayout.apply {
            setErrorTextColor(ColorStateListHelper.getColorStateList(context, ColorIds2.errorText))
            this.error = error
            isErrorEnabled = PhoneInputRemoteConfig.getShowError()
        }
    }

    /**
     * Changes current hint text.
     */
    fun setHint(hint : String?) {
        binding.inputLayout.hint = hint
    }

    /**
     * Sets a new information text to display and applies information styling to the text.
     */
    fun setInfo(info : String) {
        // The text is kept so that refreshError can show it again later.
        errorText = info
        showInfo()
    }

    /**
     * Sets a listener when a new phone number is typed in the input.
     */
    fun setPhoneNumberListener(listener : PhoneNumberListener) {
        phoneNumberListener = listener
    }

    /**
     * Sets text to the current phone input.
     *
     * @param text Text to be applied.
     */
    fun setText(text : String?) {
        // The formatted text triggers the registered text watcher like any other edit.
        binding.phoneInput.setText(PhoneFormatter.format(text))
    }

    //endregion

    /**
     * Access for the input's text watcher and country listener, which keep the prefix, country
     * and end icon of the view they serve.
     */
    internal companion object {
        fun getBinding(phone: BnextInputPhone) = phone.binding
        fun readPrefix(phone: BnextInputPhone) = phone.prefix
        fun setPrefix(phone: BnextInputPhone, prefix: String) { phone.prefix = prefix }
        fun readFilterLength(phone: BnextInputPhone) = phone.getFilterLength()
        fun getSelectedCountry(phone: BnextInputPhone) = phone.selectedCountry
        fun setSelectedCountry(phone: BnextInputPhone, country: Country) {
            phone.selectedCountry = country
            phone.setFlagInCustomView(country)
        }
        // The typed number is judged against the mask of the selected country.
        fun applyCountryCorrectness(phone: BnextInputPhone, country: Country) =
            phone.setPhoneNumberCorrectnessFunction { number, mask -> PhoneTypes.correctness(number, mask) }
        fun setCountryMaxLength(phone: BnextInputPhone, maxLength: Int) { phone.binding.inputLayout.counterMaxLength = maxLength }
        fun getCorrectnessFunction(phone: BnextInputPhone) = phone.correctnessFunction
        fun getPhoneNumberListener(phone: BnextInputPhone) = phone.phoneNumberListener
        fun hasTextChanged(phone: BnextInputPhone) = phone.hasTextChanged()
        fun showEndIconOf(phone: BnextInputPhone) = phone.showEndIcon()
        fun hideEndIconOf(phone: BnextInputPhone) = phone.hideEndIcon()
    }

    /**
     * Listener for the correctness of the phone number.
     */
    interface PhoneNumberListener {
        /**
         * Event called every time the phone number is modified.
         *
         * @param phoneNumber The phone number typed in the input.
         * @param error Correctness of the typed phone number.
         */
        fun onPhoneNumberChanged(phoneNumber : String, error : Correctness)
    }
}
