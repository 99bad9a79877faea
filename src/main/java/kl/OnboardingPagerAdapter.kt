/*
 * Each page fragment is built from its position and the card at that position, and
 * FragmentStateAdapter creates and keeps these fragments through the given fragment manager and
 * lifecycle.
 */
package kl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import card.info.CardInfo
import onboarding2.OnboardingPageFragment

/**
 * One onboarding page per card, in the order of the list.
 */
class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<CardInfo>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = pages.size

    /**
     * ViewPager2 asks only for positions below getItemCount, so the index stays inside the list.
     */
    override fun createFragment(position: Int): Fragment =
        OnboardingPageFragment.newInstance(position, pages[position])
}
