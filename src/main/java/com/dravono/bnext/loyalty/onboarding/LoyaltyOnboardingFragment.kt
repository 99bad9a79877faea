/*
 * Shows a swipeable onboarding pager that explains the loyalty program, with a main button and a
 * skip link under it. Page content comes from the fixed PAGES list. The ViewPager2 adapter builds
 * one OnboardingPageFragment per entry, and a TabLayoutMediator draws indicator tabs. Each scroll
 * callback rebinds the button caption, the button's action and the skip link's visibility for the
 * reported position. Finishing or skipping takes the onboarding finish action, and back restarts
 * the dashboard.
 */
package com.dravono.bnext.loyalty.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.databinding.FragmentLoyaltyOnboardingBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import onboarding2.HiltLoyaltyOnboardingBaseFragment
import onboarding2.OnboardingNavigationDirections
import onboarding2.OnboardingPageFragment
import utils.hide
import utils.show

/**
 * This fragment shows an informative screen describing to the user how the loyalty program works.
 */
class LoyaltyOnboardingFragment : HiltLoyaltyOnboardingBaseFragment<EmptyInjectableViewModel>() {

    /**
     * Assigned in onCreateView before setupViewPager reads it, so the binding exists whenever the
     * pager and buttons are set up.
     */
    private var binding: FragmentLoyaltyOnboardingBinding by viewBinding()

    private companion object Pages {

        // Each entry holds resource ids: a drawable, the header and body strings, and the caption
        // for the main button on that page.
        enum class Page(val image: Int, val header: Int, val body: Int, val button: Int) {
            PAGE_1(
                R.drawable.ic_new_loyalty,
                R.string.fragment_loyalty_onboarding_page1_header,
                R.string.fragment_loyalty_onboarding_page1_body,
                R.string.button_caption_next
            ),
            PAGE_2(
                R.drawable.ic_pay_mobile_loyalty,
                R.string.fragment_loyalty_onboarding_page2_header,
                R.string.fragment_loyalty_onboarding_page2_body,
                R.string.button_caption_next
            ),
            PAGE_3(
                R.drawable.ic_loyalty_levels,
                R.string.fragment_loyalty_onboarding_page3_header,
                R.string.fragment_loyalty_onboarding_page3_body,
                R.string.button_caption_next
            ),
            PAGE_4(
                R.drawable.ic_loyalty_points,
                R.string.fragment_loyalty_onboarding_page4_header,
                R.string.fragment_loyalty_onboarding_page4_body,
                R.string.button_caption_understood
            )
        }

        // Both the adapter and the button logic index this list, and its last index marks the
        // finishing page, so adding or removing entries changes which page finishes.
        @Deprecated("This field is temporal until pages data is passed from backend")
        private val PAGES: ArrayList<Page> = arrayListOf(Page.PAGE_1, Page.PAGE_2, Page.PAGE_3, Page.PAGE_4)
    }

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled at creation, so the callback is active from the fragment's start.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached to the container here because it is returned for the fragment
        // to add.
        binding = FragmentLoyaltyOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    /**
     * Clears the task and opens DashboardActivity on the transactions destination, whose id is
     * passed under the bundle key. If the host is not a BaseViewModelActivity, the safe cast makes
     * back do nothing.
     */
    override fun onBackPressed() {
        (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(requireContext(), DashboardActivity::class.java, Bundle().apply {
            putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG",
                DashboardActivity.Destination.TRANSACTIONS.id
            )
        })
    }

    private fun setView() {
        setupViewPager()
    }

    private fun setupViewPager() {
        // The adapter creates page fragments on demand, passing each position and the three
        // resource ids of PAGES[position]. The item count is 4.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val page: Page = PAGES[position]
                return OnboardingPageFragment.newInstance(
                    position,
                    page.image,
                    page.header,
                    page.body
                )
            }

            override fun getItemCount(): Int = PAGES.size
        }

        // The button and skip link are rebound on every scroll callback, not only when a page
        // settles. During a drag, position is the leftmost visible page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@LoyaltyOnboardingFragment.onPageSelected(position)
            }
        })

        setupTabs()
    }

    private fun setupTabs() {
        // Tabs only act as page indicators, so they are not clickable
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, _: Int ->
            tab.view.isClickable = false
        }.attach()
    }

    private fun onPageSelected(position: Int) {
        bindButton(position)
        bindSkipButton(position)
    }

    private fun bindButton(position: Int) {
        val button: BnextButton = binding.button
        button.text = getString(PAGES[position].button)
        // The listener captures the position it was bound with. With 4 pages, index 3 finishes the
        // onboarding, while index 1 smooth-scrolls to index 2.
        button.setOnClickListener {
            val isFinalPage: Boolean = position == PAGES.size - 1

            if (isFinalPage) navigate()
            else binding.viewPager.setCurrentItem(position + 1, true)
        }
    }

    private fun bindSkipButton(position: Int) {
        val view: TextView = binding.skip
        // The skip link is visible on indices 0 to 2 and hidden on index 3, where the main button
        // already finishes.
        val isNotFinalPage: Boolean = position != PAGES.size - 1
        if (isNotFinalPage) {
            view.show()
            view.setOnClickListener { navigate() }
        } else view.hide()
    }

    private fun navigate() {
        // The skip link and the last page's button share this single exit.
        findNavController().navigate(OnboardingNavigationDirections.actionFinish())
    }

}
