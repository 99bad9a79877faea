package jl

/**
 * Fixed settings of the tabbed onboarding pager (BnextOnboardingView2).
 */
object OnboardingDefaults {

    /** No default style attribute is applied. */
    fun defaultStyleAttr(): Int = 0

    /** The preview layout is inflated into the view itself. */
    fun attachToRoot(): Boolean = true

    /** One page each side stays created, so swiping shows a ready page. */
    fun offscreenPageLimit(): Int = 1

    /** The tabs are page indicators only. */
    fun tabClickable(): Boolean = false
}
