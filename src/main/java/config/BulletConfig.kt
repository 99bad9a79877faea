package config

/**
 * Values of the progress indicator's bullets: the step numbers of the numbered icons (bullet tags
 * run from 1), the flag choosing the current or the future icon set, and the styling defaults.
 */
object BulletConfig {
    fun currentStep1() = 1
    fun currentStep2() = 2
    fun currentStep3() = 3
    fun currentStep4() = 4
    fun currentStep5() = 5
    fun currentStep6() = 6
    fun currentStep7() = 7
    fun currentStep8() = 8

    fun futureStep1() = 1
    fun futureStep2() = 2
    fun futureStep3() = 3
    fun futureStep4() = 4
    fun futureStep5() = 5
    fun futureStep6() = 6
    fun futureStep7() = 7
    fun futureStep8() = 8

    /** Picks the current step's icon set. */
    fun currentStyleFlag() = true

    /** Picks the future steps' icon set. */
    fun futureStyleFlag() = false

    fun defaultStyleAttr() = 0
    fun styleDefStyleAttr() = 0
    fun styleDefStyleRes() = 0

    /** Minimum height in dp of a bullet in a vertical indicator. */
    fun verticalMinHeight() = 56f
}
