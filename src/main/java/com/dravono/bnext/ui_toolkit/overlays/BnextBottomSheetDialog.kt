/*
 * Base bottom sheet fragment that inflates a layout with a collapsable toolbar, content frame,
 * docked buttons, bottom frame and loading view, and then builds the screen from subclass hooks.
 * onCreate sets the style, onCreateView inflates the binding, and onViewCreated calls setView.
 * setView configures the sheet behavior, the toolbar, the docked buttons and the content, in that
 * order. Subclasses provide the content view, title and optional menu, plus optional text and
 * listener pairs for four buttons. binding is lateinit, so the public toolbar and loading helpers
 * only work after onCreateView has run.
 */
package com.dravono.bnext.ui_toolkit.overlays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import app.binding.ScrollableToolbarBinding
import app.resources.StyleIds
import app.navigation.DimensionUtils
import app.date.ViewUtils

abstract class BnextBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Receives toolbar menu clicks that the fragment forwards from the toolbar's own listener.
     */
    interface MenuListener {
        fun onMenuItemSelected(item: MenuItem)
    }

    /**
     * Stays null until setMenuListener is called; clicks still return a flag value but reach no
     * one.
     */
    private var menuListener: MenuListener? = null
    private lateinit var binding: ScrollableToolbarBinding

    abstract fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View?

    abstract fun getTitle(): String

    protected open fun getSecondaryTopButtonText(): String? = null
    protected open fun getSecondaryTopButtonListener(): View.OnClickListener? = null

    protected open fun getSecondaryBottomButtonText(): String? = null
    protected open fun getSecondaryBottomButtonListener(): View.OnClickListener? = null

    protected open fun getPrimaryButtonText(): String? = null
    protected open fun getPrimaryButtonListener(): View.OnClickListener? = null

    protected open fun getTertiaryButtonText(): String? = null
    protected open fun getTertiaryButtonListener(): View.OnClickListener? = null

    /**
     * Returning null means no menu is inflated and no menu click listener is installed.
     */
    abstract fun getMenuRes(): Int?

    private fun setDialog() {
        // Cancel-on-outside-touch is always applied, while the behavior settings apply only when
        // the dialog is a BottomSheetDialog. Expanded offset is given in dp and converted to
        // pixels, and BottomSheetBehavior uses it only when fitToContents is false.
        dialog?.setCanceledOnTouchOutside(ImmersiveScreenFlags.isCancelOnTouchOutside())
        (dialog as? BottomSheetDialog)?.let { dialog ->
            val behavior = dialog.behavior
            // Configures the sheet behavior
            behavior?.let {
                it.setState(BottomSheetBehavior.STATE_EXPANDED)
                it.setFitToContents(ImmersiveScreenFlags.isFitToContents())
                it.setExpandedOffset(DimensionUtils.intDpToPixels(ImmersiveScreenFlags.getExpandedOffset()).toInt())
                it.setDraggable(ImmersiveScreenFlags.isDraggable())
            }
        }
    }

    /**
     * True shows the back icon and false shows the close icon; the default comes from
     * ImmersiveScreenFlags.
     */
    protected open fun setNavigationBackIcon(): Boolean {
        return ImmersiveScreenFlags.isNavigationBackIcon()
    }

    protected fun setMenuListener(listener: MenuListener) {
        this.menuListener = listener
    }

    private fun setToolbar() {
        binding.collapsableToolbar.apply {
            if (setNavigationBackIcon())
                showBackIcon()
            else
                showCloseIcon()

            // The click calls getNavigationOnClickListener, which dismisses by default; override
            // that method to change navigation behavior.
            setNavigationOnClickListener { getNavigationOnClickListener() }
            setTitle(getTitle())

            getMenuRes()?.let {
                inflateMenu(it)
                // A non-null item is forwarded to menuListener and the handler returns
                // isMenuListenerEnabled(); a null item returns isToolbarEnabled(). The returned
                // value is the toolbar's "handled" result.
                setMenuListener { menuItem ->
                    if (menuItem != null) {
                        menuListener?.onMenuItemSelected(menuItem)
                        return@setMenuListener ImmersiveScreenFlags.isMenuListenerEnabled()
                    }
                    return@setMenuListener ImmersiveScreenFlags.isToolbarEnabled()
                }
            }
        }
    }

    fun setToolbarExpandedTextSize(expandedTextSize: BnextCollapsableToolbar.ExpandedTextSize) {
        binding.collapsableToolbar.setExpandedTextSize(expandedTextSize)
    }

    fun setExpandedTitleStrikeThrough() {
        binding.collapsableToolbar.setExpandedTitleStrikeThrough()
    }

    fun addToolbarTabLayout(tabLayout: TabLayout) {
        binding.collapsableToolbar.addTabLayout(tabLayout)
    }

    fun addToolbarCustomView(customView: View) {
        binding.collapsableToolbar.addCustomView(customView)
    }

    fun setToolbarExpandedIconRes(resId: Int) {
        binding.collapsableToolbar.setExpandedIconRes(resId)
    }

    fun setToolbarExpandedIconURL(iconUrl: String, circleCrop: Boolean = ImmersiveScreenFlags.isCircleCropped()) {
        binding.collapsableToolbar.setExpandedIconURL(iconUrl, circleCrop)
    }

    fun setTitleColor(color: Int) {
        binding.collapsableToolbar.setTitleColor(color)
    }

    /**
     * Runs as the navigation click handler, not as a getter.
     */
    open fun getNavigationOnClickListener() {
        dismiss()
    }

    private fun setBnextButtonDocked() {
        val dockedButton = binding.dockedButton
        // Each button with non-blank text overwrites show with its own flag, so the last one set
        // in the order primary, secondary top, secondary bottom, tertiary decides visibility. If
        // only primary and tertiary have text, the result is isShowButtonsForTertiary(). With no
        // text at all, the initial flag stays.
        var show = ImmersiveScreenFlags.isShowButtonsInitially()
        if (!getPrimaryButtonText().isNullOrBlank()) {
            show = ImmersiveScreenFlags.isShowButtonsForPrimary()
            // Each text getter is called twice, so subclasses should return a stable value. A
            // listener is attached only when its text is non-blank.
            dockedButton.setPrimaryButtonText(getPrimaryButtonText())
            getPrimaryButtonListener()?.let { dockedButton.setPrimaryButtonListener(it) }
        }

        if (!getSecondaryTopButtonText().isNullOrBlank()) {
            show = ImmersiveScreenFlags.isShowButtonsForSecondaryTop()
            dockedButton.setSecondaryTopButtonText(getSecondaryTopButtonText())
            getSecondaryTopButtonListener()?.let { dockedButton.setSecondaryTopButtonListener(it) }
        }

        if (!getSecondaryBottomButtonText().isNullOrBlank()) {
            show = ImmersiveScreenFlags.isShowButtonsForSecondaryBottom()
            dockedButton.setSecondaryBottomButtonText(getSecondaryBottomButtonText())
            getSecondaryBottomButtonListener()?.let { dockedButton.setSecondaryBottomButtonListener(it) }
        }

        if (!getTertiaryButtonText().isNullOrBlank()) {
            show = ImmersiveScreenFlags.isShowButtonsForTertiary()
            dockedButton.setTertiaryButtonText(getTertiaryButtonText())
            getTertiaryButtonListener()?.let { dockedButton.setTertiaryButtonListener(it) }
        }

        if (show)
            ViewUtils.show(dockedButton)
        else
            ViewUtils.hide(dockedButton)
    }

    fun showLoading() {
        // Loading is shown by making the included content root visible.
        ViewUtils.show(binding.includedContent.root)
    }

    fun hideLoading() {
        ViewUtils.hide(binding.includedContent.root)
    }

    /**
     * Gives subclasses the bottom frame to place extra views in.
     */
    protected fun getBottomPlaceholder(): FrameLayout {
        return binding.bottomFrame
    }

    protected val buttonsContainer: BnextButtonDocked
        get() = binding.dockedButton

    private fun setView() {
        setDialog()
        setToolbar()
        setBnextButtonDocked()
        val contentFrame = binding.contentFrame
        val inflater = LayoutInflater.from(context)
        // A null content view is skipped, leaving contentFrame empty.
        getInflatedView(inflater, binding.contentFrame)?.let { contentFrame.addView(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, StyleIds.bottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollableToolbarBinding.inflate(inflater, container, ImmersiveScreenFlags.isBindingInflated())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }
}
