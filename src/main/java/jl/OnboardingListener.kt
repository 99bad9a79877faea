package jl

/**
 * Events of the tabbed onboarding pager; each carries the page selected at that moment.
 */
interface OnboardingListener {
    fun onPageArrival(page: Int)

    fun onPrimaryClick(page: Int)

    fun onSecondaryClick(page: Int)
}
