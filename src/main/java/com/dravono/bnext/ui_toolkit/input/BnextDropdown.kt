/*
 * Shows a list of title and value pairs in an autocomplete field and reports a chosen pair through
 * DropdownListener. Items come either from a menu resource, read as a title and itemId per entry,
 * or from a list passed in directly. The field's adapter shows only the titles and never filters
 * them. A selection is found by matching titles, and the first match wins. The layout's error slot
 * is shared by info text and error text, each with its own color. The binding is created once and
 * reused, and every public method reaches it through getBinding.
 */
package com.dravono.bnext.ui_toolkit.input

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ActionMenuView
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.FrameLayout
import colors.ColorStateListHelper
import app.binding.DropdownInputBinding
import app.binding.FrameTextBinding
import app.resources.AttrIds
import app.resources.ColorIds2
import app.resources.LayoutIds
import utils.hide
import utils.show

/**
 * Dropdown component built on an autocomplete field.
 */
class BnextDropdown : FrameLayout {

    /**
     * Set once and kept across detach and attach, so the field keeps its adapter, watcher, hint and ids.
     */
    private var binding: DropdownInputBinding? = null
    /**
     * Backs all title lookups. The adapter holds only the titles, so this list must be replaced
     * together with the adapter, as setDropdownList does.
     */
    private var items: List<Pair<String, Any>> = emptyList()
    internal var listener: DropdownListener? = null
    private var info: String? = null

    private val layoutId: Int = generateViewId()
    private val inputId: Int = generateViewId()

    /**
     * Attributes are applied right after inflation because each setter writes through the binding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
        applyAttributes(attrs)
    }

    private fun initialize(context: Context) {
        if (isInEditMode) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(LayoutIds.dropdown, this)
        } else {
            // Inflates only when no binding exists yet; onAttachedToWindow relies on the same
            // guard.
            inflateBinding()
            val currentBinding = binding
            if (currentBinding != null) {
                with(currentBinding) {
                    with(dropdownLayout) {
                        id = generateViewId()
                    }

                    with(dropdownField) {
                        id = generateViewId()
                        // The watcher is added only here. Because the binding is reused, detaching
                        // and reattaching the view does not stack watchers.
                        addTextChangedListener(DropdownWatcher(this@BnextDropdown))
                    }
                }
            }
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.dropdownAttrs,
            DropdownConfig.getDefStyleAttr(),
            DropdownConfig.getDefStyleRes()
        )
        try {
            // Hint
            setHint(typedArray.getString(AttrIds.dropdownHint))
            // Info
            typedArray.getString(AttrIds.dropdownInfo)?.let { setInfo(it) }
            // Enabled
            setEnabled(typedArray.getBoolean(AttrIds.dropdownEnabled, DropdownConfig.isEnabled()))
            // Items List
            val itemsResId = typedArray.getResourceId(AttrIds.dropdownItems, DropdownConfig.getMenuResId())
            // Ids below DropdownConfig's minimum skip menu loading and leave the item list empty.
            if (itemsResId >= DropdownConfig.getMinSelection()) {
                setDropdownList(itemsResId)
            }
        } finally {
            typedArray.recycle()
        }
    }

    interface DropdownListener {
        /**
         * Method used to return the selected item from the AutoCompleteTextView
         * @param selectedValue is the Pair with the String to show as title and the value
         * of the item for the given title
         */
        fun onItemSelected(selectedValue: Pair<String, Any>)
    }

    fun setListener(listener: DropdownListener) {
        this.listener = listener
    }

    fun setDropdownList(itemsResId: Int) {
        // An ActionMenuView is built only to supply a Menu to inflate into. Each menu item becomes
        // a pair of its title text and its itemId, in menu order, so a menu with three items gives
        // three pairs.
        val actionMenuView = ActionMenuView(context)
        val menu = actionMenuView.menu
        MenuInflater(context).inflate(itemsResId, menu)
        val items = mutableListOf<Pair<String, Any>>()
        repeat(menu.size()) { index ->
            val item = menu.getItem(index)
            items.add(Pair(item.title.toString(), item.itemId))
        }
        setDropdownList(items)
    }

    fun setDropdownList(items: List<Pair<String, Any>>) {
        this.items = items
        val titles = items.map { dropdownItem: Pair<String, Any> ->
            dropdownItem.first
        }
        val dropdownAdapter = DropdownAdapter(context, titles)
        getBinding().dropdownField.setAdapter(dropdownAdapter)
    }

    fun getSelectedValue(): Pair<String, Any>? {
        // Reads the field's current text, so typed text that matches no title returns null. When
        // titles repeat, the first pair wins.
        val selectedTitle = getBinding().dropdownField.text.toString()
        return items.firstOrNull { it.first == selectedTitle }
    }

    internal fun findItemByTitle(title: String): Pair<String, Any>? = items.firstOrNull { it.first == title }

    fun selectItem(itemTitle: String) {
        applySelection(itemTitle)
    }

    private fun applySelection(title: String?) {
        // A null title does nothing. An unknown title clears the field without calling the
        // listener. A match sets the field to the stored title and then notifies the listener.
        if (title == null) return
        val selected = findItemByTitle(title)
        if (selected != null) {
            getBinding().dropdownField.setText(selected.first)
            listener?.onItemSelected(selected)
        } else {
            clearSelection()
        }
    }

    fun clearSelection() {
        getBinding().dropdownField.setText(DropdownConfig.getDefaultText())
    }

    class DropdownAdapter(context: Context, dropdownItems: List<String>) :
        ArrayAdapter<String>(context, LayoutIds.dropdownItem, dropdownItems) {

        private val items = dropdownItems

        // Filtering is disabled so every item stays visible.
        private val filter = DropdownAdapterFilter()

        override fun getFilter(): Filter = filter

        /**
         * Reuses convertView when one is given, and binds the title at this position into it
         * through FrameTextBinding.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val resolvedView = convertView
                ?: LayoutInflater.from(context).inflate(LayoutIds.dropdownItem, parent, DropdownConfig.isViewInflated())
            val item = items[position]
            FrameTextBinding.bind(resolvedView).also {
                it.text.text = item
            }
            return resolvedView
        }

        /**
         * performFiltering always returns the same empty FilterResults and publishResults ignores
         * it, so typed text never narrows or changes the adapter's list.
         */
        private class DropdownAdapterFilter : Filter() {
            private val results = FilterResults()
            override fun performFiltering(constraint: CharSequence?): FilterResults = results
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {}
        }
    }

    fun updateInfo() {
        val infoContent = info
        // A null or blank info sets the error flag from DropdownConfig. Otherwise the stored info
        // is shown again, for example after an error replaced it.
        if (infoContent.isNullOrBlank()) {
            getBinding().dropdownLayout.isErrorEnabled = DropdownConfig.isErrorRemoved()
        } else {
            showInfo()
        }
    }

    fun showInfo() {
        // Info is shown through the error slot in the info color, so a later setError overwrites
        // it and updateInfo can bring it back.
        with(getBinding().dropdownLayout) {
            setErrorTextColor(ColorStateListHelper.getColorStateList(context, ColorIds2.infoColor))
            error = info
            isErrorEnabled = DropdownConfig.isInfoShown()
        }
    }

    fun setError(error: String?) {
        getBinding().dropdownLayout.setErrorTextColor(ColorStateListHelper.getColorStateList(context, ColorIds2.errorColor))
        getBinding().dropdownLayout.error = error
        getBinding().dropdownLayout.isErrorEnabled = DropdownConfig.isErrorSet()
    }

    /**
     * Hides the field, shows the trailing frame and inflates the layout into the leading frame.
     * Because a parent is given, LayoutInflater returns that parent frame, not the inflated child.
     */
    fun inflateCustomView(layout: Int): View {
        getBinding().dropdownField.hide()
        getBinding().trailingFrame.show()
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(layout, getBinding().leadingFrame)
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabling also clears the field text; enabling leaves the text as it is.
        if (!enabled) getBinding().dropdownField.setText(null)
        getBinding().dropdownLayout.isEnabled = enabled
    }

    fun setHint(text: String?) {
        getBinding().dropdownLayout.setHint(text)
    }

    fun setInfo(errorText: String) {
        info = errorText
        showInfo()
    }

    /**
     * Throws when binding is null, as in edit mode, where initialize never inflates it.
     */
    private fun getBinding(): DropdownInputBinding = binding!!

    private fun inflateBinding() {
        if (binding == null) {
            val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DropdownInputBinding.inflate(inflater, this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // inflateBinding only inflates when binding is null, so an existing binding and its
        // adapter, watcher and hint stay in place.
        inflateBinding()
    }
}
