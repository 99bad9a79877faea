package onboarding

import app.resources.LayoutIds

/** Values of BnextOnboardingView: its layout, style and how its pager and buttons move. */
object NodeResolver {
    fun defaultLayout() = LayoutIds.onboardingLayout
    fun defStyleAttr() = 0

    /** The preview layout is inflated into the view itself. */
    fun inflateAttach() = true

    /** Continue moves on while a page follows the current one, one page at a time, animated. */
    fun pageCountOffset() = 1
    fun pageStep() = 1
    fun smoothScroll() = true

    /** One page each side stays created. */
    fun offscreenPageLimit() = 1

    /** The tabs are page indicators only. */
    fun tabClickable() = false

    /** The skip button is hidden on the last page. */
    fun lastPageOffset() = 1
}
