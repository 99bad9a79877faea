package listeners

/** Told where the user is in an onboarding pager and which of its buttons was pressed, with the page shown. */
interface OnboardingListener {
    fun onSkipButtonPressed(pageNumber: Int)

    fun onPageArrival(pageNumber: Int)

    fun onContinueButtonPressed(pageNumber: Int)
}
