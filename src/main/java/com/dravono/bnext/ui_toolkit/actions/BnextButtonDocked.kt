/*
 * A vertical panel of four BnextButtons, inflated from a ButtonGroupBinding, that can be linked to
 * a NestedScrollView found by id in the same view hierarchy. Attributes set each button's text,
 * which hides the button when blank, its enabled state, and the scroll view id. The link is posted
 * to run later. It adds bottom padding to the scroll content, sets the initial elevation, and
 * installs a scroll listener that raises the panel unless the scroll position is exactly at the
 * end of the content.
 */
package com.dravono.bnext.ui_toolkit.actions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.binding.ButtonGroupBinding
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.LayoutIds
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ViewUtils
import values.DockedValues

class BnextButtonDocked(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // region Construction
    private lateinit var binding: ButtonGroupBinding

    init {
        val layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // In the layout editor there is no binding, so the text and enabled setters are skipped.
        if (isInEditMode) {
            layoutInflater.inflate(LayoutIds.buttonDocked, this)
        } else {
            binding = ButtonGroupBinding.inflate(layoutInflater, this)

            orientation = VERTICAL
            applyPadding()
            val backgroundColor = ColorResolver.resolve(context, ColorIds.dockedBackgroundColor)
            this.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        }

        if (!isInEditMode) applyAttributes(attrs)
    }
    // endregion

    private fun applyAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.buttonDocked,
            DockedValues.defStyleAttr(),
            DockedValues.defStyleRes()
        ).apply {
            try {
                // Text is bound before the enabled state; a blank or missing text hides that
                // button, but its enabled state is still applied.
                setTertiaryButtonText(getString(AttrIds.buttonDockedTertiaryText))
                setPrimaryButtonText(getString(AttrIds.buttonDockedPrimaryText))
                setSecondaryBottomButtonText(getString(AttrIds.buttonDockedSecondaryBottomText))
                setSecondaryTopButtonText(getString(AttrIds.buttonDockedSecondaryTopText))

                setTertiaryButtonEnabled(getBoolean(AttrIds.buttonDockedTertiaryEnabled, DockedValues.defaultTertiaryEnabled()))
                setPrimaryButtonEnabled(getBoolean(AttrIds.buttonDockedPrimaryEnabled, DockedValues.defaultPrimaryEnabled()))
                setSecondaryBottomButtonEnabled(getBoolean(AttrIds.buttonDockedSecondaryBottomEnabled, DockedValues.defaultSecondaryBottomEnabled()))
                setSecondaryTopButtonEnabled(getBoolean(AttrIds.buttonDockedSecondaryTopEnabled, DockedValues.defaultSecondaryTopEnabled()))

                setScrollViewId(getResourceId(AttrIds.buttonDockedScrollView, DockedValues.defaultScrollViewId()))
            } finally {
                recycle()
            }
        }
    }

    private fun applyPadding() {
        val paddingVertical = DimensionUtils.intDpToPixels(10).toInt()
        val paddingHorizontal = DimensionUtils.intDpToPixels(16).toInt()
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    private fun bindText(text: String?, button: BnextButton) {
        // Null, empty or blank text hides the button; non-blank text shows it again and replaces
        // its label, so one setter both toggles visibility and updates the text.
        if (text.isNullOrBlank()) {
            ViewUtils.hide(button)
        } else {
            ViewUtils.show(button)
            button.setText(text)
        }
    }

    private fun bindClickListener(listener: View.OnClickListener, button: BnextButton) {
        button.setOnClickListener(listener)
    }

    fun setScrollViewId(scrollViewId: Int) {
        // Posting defers the lookup until the view is attached and can reach the rest of the
        // hierarchy through rootView; a value equal to the empty id links nothing.
        if (scrollViewId != DockedValues.emptyScrollViewId()) {
            post { attachScrollListener(this, scrollViewId) }
        }
    }

    fun setInitialOverflowState(nestedScrollView: NestedScrollView) {
        // Posted so the overflow check reads measured heights after layout instead of the zero
        // sizes an unmeasured view reports.
        post { updateOverflow(nestedScrollView, this) }
    }

    private fun setOverflow(hasOverflow: Boolean) {
        // With overflow, the panel is raised to the overflow elevation converted from dp;
        // otherwise it takes the flat value from DockedValues.
        val finalElevation = if (hasOverflow) {
            DimensionUtils.intDpToPixels(DockedValues.overflowElevationDp())
        } else {
            DockedValues.flatElevation()
        }
        setElevation(finalElevation)
    }

    // region API
    fun setPrimaryButtonText(text: String?) {
        // The primary button is the binding's first button; the second is the secondary top
        // button, the third the secondary bottom button, and the fourth the tertiary button.
        bindText(text, binding.firstButton)
    }

    fun setPrimaryButtonEnabled(enabled: Boolean) {
        binding.firstButton.setEnabled(enabled)
    }

    fun setPrimaryButtonListener(listener: View.OnClickListener) {
        bindClickListener(listener, binding.firstButton)
    }

    fun setTertiaryButtonText(text: String?) {
        bindText(text, binding.fourthButton)
    }

    fun setTertiaryButtonEnabled(enabled: Boolean) {
        binding.fourthButton.setEnabled(enabled)
    }

    fun setTertiaryButtonListener(listener: View.OnClickListener) {
        bindClickListener(listener, binding.fourthButton)
    }

    fun setSecondaryBottomButtonText(text: String?) {
        bindText(text, binding.thirdButton)
    }

    fun setSecondaryBottomButtonEnabled(enabled: Boolean) {
        binding.thirdButton.setEnabled(enabled)
    }

    fun setSecondaryBottomButtonListener(listener: View.OnClickListener) {
        bindClickListener(listener, binding.thirdButton)
    }

    fun setSecondaryTopButtonText(text: String?) {
        bindText(text, binding.secondButton)
    }

    fun setSecondaryTopButtonEnabled(enabled: Boolean) {
        binding.secondButton.setEnabled(enabled)
    }

    fun setSecondaryTopButtonListener(listener: View.OnClickListener) {
        bindClickListener(listener, binding.secondButton)
    }

    companion object {
        val defaultAttr = DockedValues.defaultAttr()

        private fun attachScrollListener(docked: BnextButtonDocked, scrollViewId: Int) {
            // rootView is the top of the hierarchy this view is attached to, so the scroll view
            // can be anywhere in it, not only a sibling; an id that is not found leaves everything
            // unchanged.
            val rootView: View = docked.rootView
            val nestedScrollView =
                rootView.findViewById<NestedScrollView>(scrollViewId)

            if (nestedScrollView != null) {
                // Check if there's a content child in the NestedScrollView
                val childView = nestedScrollView.getChildAt(DockedValues.contentChildIndex())

                // Only padding equal to the unset value is replaced by the default bottom padding;
                // left, top and right padding are always preserved.
                if (childView != null) {
                    // Update paddingBottom of the content child
                    val updatedPaddingBottom =
                        if (childView.paddingBottom == DockedValues.unsetPadding()) {
                            // Unmodified paddingBottom: use the default bottom padding
                            DimensionUtils.intDpToPixels(DockedValues.contentBottomPaddingDp()).toInt()
                        } else {
                            // Preserve the current paddingBottom if it has been modified
                            childView.paddingBottom
                        }

                    // Set the updated padding
                    childView.setPadding(
                        childView.paddingLeft,
                        childView.paddingTop,
                        childView.paddingRight,
                        updatedPaddingBottom
                    )
                }

                // The initial state is set before the listener is installed, so the elevation is
                // correct before the first scroll.
                docked.setInitialOverflowState(nestedScrollView)

                // setOnScrollChangeListener replaces any listener already on this scroll view, so
                // code that sets another one later stops these elevation updates.
                nestedScrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        onScrollChanged(docked, v, scrollX, scrollY, oldScrollX, oldScrollY)
                    }
                )
            }
        }

        private fun onScrollChanged(
            docked: BnextButtonDocked,
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // We take a look at the content child
            val childAt: View = v.getChildAt(DockedValues.scrollChildIndex())
            // diff is the largest scroll offset, the content height minus the viewport height. For
            // example, 1500 px of content in a 1000 px view gives a diff of 500, and the panel
            // stays raised at every scrollY except exactly 500.
            val diff: Int = childAt.measuredHeight - v.measuredHeight
            docked.setOverflow(scrollY != diff)
        }

        private fun updateOverflow(nestedScrollView: NestedScrollView, docked: BnextButtonDocked) {
            // We take a look at the content child
            val childAt: View = nestedScrollView.getChildAt(DockedValues.overflowChildIndex())
            // Unlike the scroll check, this compares heights directly: content taller than the
            // scroll view means overflow, so content that fits leaves the panel flat.
            docked.setOverflow(nestedScrollView.measuredHeight < childAt.measuredHeight)
        }
    }
    // endregion
}
