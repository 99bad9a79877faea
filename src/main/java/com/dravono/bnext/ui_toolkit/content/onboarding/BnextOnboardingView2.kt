/*
 * Hosts a paged onboarding flow: a ViewPager2 fed with CardInfo pages, a TabLayout kept in step
 * with it, two buttons and two labels. setOnboardingContent must run once the view exists outside
 * edit mode. It builds the adapter from the list, attaches the tab mediator and registers a page
 * callback. On each page change the callback copies that card's texts into the buttons and labels,
 * stores the index in currentPage and notifies the listener. The click handlers read currentPage
 * when tapped, so they report whichever page was last selected.
 */
package com.dravono.bnext.ui_toolkit.content.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.resources.LayoutIds
import jl.OnboardingDefaults
import jl.OnboardingListener
import kl.OnboardingPagerAdapter
import card.info.CardInfo
import app.binding.TabbedPagerBinding

class BnextOnboardingView2 : ConstraintLayout {

    private lateinit var binding: TabbedPagerBinding
    private var pageCount = 0
    /**
     * Index of the selected page. It stays 0 until the pager reports a selection, and it is the
     * value both button clicks forward.
     */
    private var currentPage = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, OnboardingDefaults.defaultStyleAttr())

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // In the layout editor only the raw layout is inflated and binding stays unassigned, so
        // every other method here needs a runtime view.
        if (isInEditMode) {
            inflater.inflate(LayoutIds.onboardingView2, this, OnboardingDefaults.attachToRoot())
        } else binding = TabbedPagerBinding.inflate(inflater, this)
    }

    fun setOnboardingContent(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        onboardingContent: List<CardInfo>,
        listener: OnboardingListener
    ) {
        pageCount = onboardingContent.size
        setupViewPager(fragmentManager, lifecycle, onboardingContent, listener)

        bindNextClick(listener)
        bindBackClick(listener)
    }

    private fun setupViewPager(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        cartomancy: List<CardInfo>,
        onboardingListener: OnboardingListener
    ) {
        val viewPager = binding.viewPager
        viewPager.offscreenPageLimit = OnboardingDefaults.offscreenPageLimit()
        viewPager.adapter = OnboardingPagerAdapter(fragmentManager, lifecycle, cartomancy)

        val tabLayout = binding.tabLayout
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            configureTab(tab, position)
        }
        // The adapter is set above first because TabLayoutMediator.attach throws when the pager
        // has no adapter.
        mediator.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position

                // The callback indexes the same list the adapter was built from, so each position
                // maps to one card. For example, selecting page 2 puts card 2's caption on the
                // secondary button and its footnote on the primary button.
                val section = cartomancy[currentPage]

                binding.secondaryButton.text = section.caption
                binding.primaryButton.text = section.footnote
                // Request a new layout pass once the new texts are set
                binding.secondaryButton.post { relayoutPrimaryButton() }
                binding.primaryButton.post { relayoutSecondaryButton() }

                binding.secondLabel.text = section.title
                binding.secondLabel.post { relayoutDescription() }

                binding.firstLabel.text = section.description
                binding.firstLabel.post { relayoutHeader() }

                // Called after all four texts are assigned, with the same index the click handlers
                // will report.
                onboardingListener.onPageArrival(currentPage)
            }
        })
    }

    private fun relayoutPrimaryButton() {
        binding.secondaryButton.requestLayout()
    }

    private fun relayoutSecondaryButton() {
        binding.primaryButton.requestLayout()
    }

    private fun relayoutDescription() {
        binding.secondLabel.requestLayout()
    }

    private fun relayoutHeader() {
        binding.firstLabel.requestLayout()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Clickability comes from the defaults, so they decide whether a tap on a tab can change
        // the page.
        tab.view.isClickable = OnboardingDefaults.tabClickable()
    }

    private fun bindBackClick(onboardingListener: OnboardingListener) =
        binding.primaryButton.setOnClickListener {
            onboardingListener.onPrimaryClick(currentPage)
        }

    private fun bindNextClick(onboardingListener: OnboardingListener) =
        binding.secondaryButton.setOnClickListener {
            onboardingListener.onSecondaryClick(currentPage)
        }
}
