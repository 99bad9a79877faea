package com.dravono.bnext.ui_toolkit.overlays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.DockedButtonBinding
import app.binding.RootConstraintBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.resources.StyleIds
import app.date.ViewUtils.hide
import utils.invisible
import app.date.ViewUtils.show

/**
 * Base class for bottom-sheet dialogs with a title, a content area, a loading view
 * and a docked button bar.
 *
 * ## Features:
 * - **Content:** Subclasses supply the view shown in the dialog's content area.
 * - **Loading State Management:** Includes methods to show or hide a loading indicator.
 * - **Buttons:** Subclasses can supply texts and listeners for the docked buttons.
 * - **Displaying:** Supports displaying the dialog within a `FragmentManager`.
 *
 * ## Usage:
 * Subclasses implement the abstract methods to define the specific content
 * of the bottom-sheet dialog.
 */
sealed class BottomSheetOverlay : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView. showLoading, hideLoading and the view setup all read it, so calling
     * them before onCreateView throws UninitializedPropertyAccessException.
     */
    protected lateinit var dialogBinding: DockedButtonBinding

    /**
     * Displays the dialog within the provided [manager].
     *
     * @param manager The [FragmentManager] in which the dialog will be shown.
     * @param tag An optional tag to identify the dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from the transaction calls is swallowed. show then returns
        // normally, and the caller cannot tell that the dialog was not added.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // Intentionally left blank
        }
    }

    /**
     * Called when the fragment is being created.
     *
     * This method sets the fragment style and theme. It is called before `onCreateView`.
     *
     * @param savedInstanceState A [Bundle] containing the fragment's previously saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds the dialog, so setStyle has to run here,
        // before onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.bottomSheet)
    }

    /**
     * Creates and returns the view hierarchy associated with the dialog.
     *
     * This method inflates a custom view using [DockedButtonBinding], which is designed to accommodate
     * a titled, dockable button layout.
     *
     * @param inflater The [LayoutInflater] used to inflate views in the fragment.
     * @param container The parent [ViewGroup] that this fragment's UI should be attached to.
     * @param savedInstanceState A [Bundle] containing the fragment's previously saved state, if any.
     * @return The root [View] for the dialog's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The third argument decides whether the root is attached to container during inflation.
        dialogBinding = DockedButtonBinding.inflate(inflater, container, ModalSheetFlags.isBindingInflated())

        // The content frame is passed as the parent for layout params. A null result leaves the
        // frame empty.
        val view:View? = getInflatedView(inflater, dialogBinding.leadingFrame)
        // addView throws IllegalStateException if the returned view already has a parent, so
        // subclasses must not attach it themselves.
        if (view != null) dialogBinding.leadingFrame.addView(view)

        // The loading view lives in trailingFrame. showLoading and hideLoading toggle that frame,
        // not this view.
        dialogBinding.trailingFrame.addView(provideLoadingView())

        val title = getTitle()
        dialogBinding.labelText.text = title

        // A whitespace-only title also counts as blank. The label and the divider are then both
        // taken out of view, each by a different helper.
        if (title.isBlank()) {
            invisible(dialogBinding.divider)
            hide(dialogBinding.labelText)
        }

        // The icon always dismisses the dialog, and subclasses get no callback for it.
        dialogBinding.iconImage.setOnClickListener { dismiss() }

        return dialogBinding.root
    }

    /**
     * Called immediately after `onCreateView` has returned, and then the view hierarchy
     * has been created. This method is used to perform final setup or configuration
     * of the dialog's view hierarchy, including button actions and layout adjustments.
     *
     * @param view The root [View] of the dialog's UI, created in `onCreateView`.
     * @param savedInstanceState A [Bundle] containing the fragment's previously saved state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each non-blank button text below overwrites this value with its own flag. The flag of
        // the last button set, in the order tertiary, primary, secondary bottom, secondary top,
        // decides whether the bar is shown. With no button text, the starting value decides alone.
        var isButtonAssigned = ModalSheetFlags.isShowButtonsInitially()

        val dockedButton = dialogBinding.dockedButton
        val tertiary = getTertiaryButtonText()

        if (!tertiary.isNullOrBlank()) {
            isButtonAssigned = ModalSheetFlags.isShowButtonsForTertiary()
            dockedButton.setTertiaryButtonText(getTertiaryButtonText())

            // A null listener leaves any listener the docked button already had.
            getTertiaryButtonListener()?.let { dockedButton.setTertiaryButtonListener(it) }
        }

        val primary = getPrimaryButtonText()

        if (!primary.isNullOrBlank()) {
            isButtonAssigned = ModalSheetFlags.isShowButtonsForPrimary()
            dockedButton.setPrimaryButtonText(getPrimaryButtonText())

            getPrimaryButtonListener()?.let { dockedButton.setPrimaryButtonListener(it) }
        }

        val secondaryBottom = getSecondaryBottomButtonText()

        if (!secondaryBottom.isNullOrBlank()) {
            isButtonAssigned = ModalSheetFlags.isShowButtonsForSecondaryBottom()
            dockedButton.setSecondaryBottomButtonText(getSecondaryBottomButtonText())

            getSecondaryBottomButtonListener()?.let { dockedButton.setSecondaryBottomButtonListener(it) }
        }

        val secondaryTop = getSecondaryTopButtonText()

        if (!secondaryTop.isNullOrBlank()) {
            isButtonAssigned = ModalSheetFlags.isShowButtonsForSecondaryTop()
            dockedButton.setSecondaryTopButtonText(getSecondaryTopButtonText())

            getSecondaryTopButtonListener()?.let { dockedButton.setSecondaryTopButtonListener(it) }
        }

        // Setting a button text does not by itself show the bar; only isButtonAssigned does.
        if (isButtonAssigned) show(dialogBinding.dockedButton)

        // Runs after super.onViewCreated, so the fragment's view is non-null and the layout
        // listener can be registered.
        setDialogAsExpanded()

        // Heights are zero until the first layout pass, so the copy waits for it. For example, a
        // root measured at 600px gives trailingFrame a height of 600px. The listener removes
        // itself, so later size changes of the root are not followed.
        dialogBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = dialogBinding.trailingFrame.layoutParams
                layoutParams.height = dialogBinding.root.height
                dialogBinding.trailingFrame.requestLayout()
                dialogBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Provides a view for displaying a loading state.
     *
     * Subclasses can override this method to supply a custom view that will be displayed
     * while content is loading.
     *
     * @return The [View] to be used as the loading view. If no custom view is provided,
     * defaults to the root of a `RootConstraintBinding`.
     */
    open fun provideLoadingView(): View {
        // context is null before the fragment is attached; onCreateView calls this while it is
        // attached.
        return RootConstraintBinding.inflate(LayoutInflater.from(context)).root
    }

    /**
     * Returns the title of the dialog.
     *
     * Subclasses must implement this method to provide a title for the dialog,
     * which will be displayed in the dialog's UI.
     *
     * @return The title of the dialog as a [String].
     */
    abstract fun getTitle(): String

    /**
     * Returns the inflated view to be displayed in the dialog.
     *
     * Subclasses must implement this method to supply a custom view, which will be added to the
     * dialog's content area.
     *
     * @param inflater The [LayoutInflater] used to inflate the view.
     * @param parent The parent [ViewGroup] to which the inflated view will be attached.
     * @return The inflated [View] that represents the content of the dialog.
     */
    abstract fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View?

    /**
     * Returns the text to be displayed on the tertiary button.
     *
     * Subclasses can override this method to provide a custom text
     *
     * @return The text for the tertiary button, or `null` if no tertiary button is displayed.
     */
    protected open fun getTertiaryButtonText(): String? = null

    /**
     * Returns the click listener for the tertiary button.
     *
     * Subclasses can override this method to provide a custom `OnClickListener` for the tertiary button.
     *
     * @return The `OnClickListener` for the tertiary button, or `null` if no tertiary button is displayed.
     */
    protected open fun getTertiaryButtonListener(): View.OnClickListener? = null

    /**
     * Returns the text to be displayed on the primary button.
     *
     * Subclasses can override this method to provide a custom text for the primary button.
     *
     * @return The text for the primary button, or `null` if no primary button is displayed.
     */
    protected open fun getPrimaryButtonText(): String? = null

    /**
     * Returns the click listener for the primary button.
     *
     * Subclasses can override this method to provide a custom `OnClickListener` for the primary button.
     *
     * @return The `OnClickListener` for the primary button, or `null` if no primary button is displayed.
     */
    protected open fun getPrimaryButtonListener(): View.OnClickListener? = null

    /**
     * Returns the text to be displayed on the bottom secondary button.
     *
     * Subclasses can override this method to provide a custom text for the bottom secondary button.
     *
     * @return The text for the bottom secondary button, or `null` if no bottom secondary button is displayed.
     */
    protected open fun getSecondaryBottomButtonText(): String? = null

    /**
     * Returns the click listener for the bottom secondary button.
     *
     * Subclasses can override this method to provide a custom `OnClickListener` for the bottom secondary button.
     *
     * @return The `OnClickListener` for the bottom secondary button, or `null` if no bottom secondary button is displayed.
     */
    protected open fun getSecondaryBottomButtonListener(): View.OnClickListener? = null

    /**
     * Returns the text to be displayed on the top secondary button.
     *
     * Subclasses can override this method to provide a custom text for the top secondary button.
     *
     * @return The text for the top secondary button, or `null` if no top secondary button is displayed.
     */
    protected open fun getSecondaryTopButtonText(): String? = null

    /**
     * Returns the click listener for the top secondary button.
     *
     * Subclasses can override this method to provide a custom `OnClickListener` for the top secondary button.
     *
     * @return The `OnClickListener` for the top secondary button, or `null` if no top secondary button is displayed.
     */
    protected open fun getSecondaryTopButtonListener(): View.OnClickListener? = null

    /**
     * Shows the loading view in the dialog.
     *
     * This method makes the loading view (provided by [provideLoadingView]) visible
     * in the dialog.
     */
    fun showLoading() {
        // Toggles the whole trailing frame; the view from provideLoadingView is never touched
        // directly.
        show(dialogBinding.trailingFrame)
    }

    /**
     * Hides the loading view in the dialog.
     *
     * This method makes the loading view (provided by [provideLoadingView]) invisible
     * in the dialog.
     */
    fun hideLoading() {
        hide(dialogBinding.trailingFrame)
    }

    /**
     * Expands the bottom sheet dialog.
     *
     * Once the layout is done, this method sets the `BottomSheetBehavior` of the dialog
     * to `STATE_EXPANDED` and applies further behavior settings.
     */
    protected fun setDialogAsExpanded() {
        // view is null before onCreateView returns, and then nothing is registered. Otherwise the
        // behavior calls run on the next layout pass, once the dialog's sheet container exists.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // dialog is null when the fragment is not shown as a dialog. The listener is still
                // removed below.
                dialog?.let { dialog ->
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    // If the Material bottom-sheet container is not found, no behavior is changed.
                    if (bottomSheet != null) {
                        // BottomSheetBehavior.from throws IllegalArgumentException if the view's
                        // layout params carry no BottomSheetBehavior.
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        behavior.setSkipCollapsed(ModalSheetFlags.isSkipCollapsed())
                        behavior.setFitToContents(ModalSheetFlags.isFitToContents())
                    }
                }

                // Removed whether or not the sheet was found, so a missing sheet is never retried
                // on later layouts.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

}
