/*
 * A ConstraintLayout that hosts an onboarding pager with a tab indicator, a continue button and a
 * skip button. setContent records the page count, sets a pager adapter built from the CardInfo
 * list, attaches tabs and registers a page callback that updates currentPage, the texts and footer
 * visibility, then wires both buttons. The page callback writes currentPage and the click
 * listeners read it, so button events always report the page last selected. In edit mode only the
 * raw layout is inflated and binding stays unset, so setContent works only at runtime.
 */
package com.dravono.bnext.ui_toolkit.content.onboarding

import kl.OnboardingPagerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.binding.ButtonPagerBinding
import utils.hide
import utils.show
import app.resources.LayoutIds
import card.info.CardInfo
import com.google.android.material.tabs.TabLayoutMediator
import onboarding.NodeResolver
import listeners.OnboardingListener

class BnextOnboardingView : ConstraintLayout {

    /**
     * pageCount is set once per setContent call; currentPage is written only by onPageSelected.
     */
    private var pageCount: Int = 0
    private var currentPage: Int = 0
    companion object {
        @JvmField
        val defaultLayout = NodeResolver.defaultLayout()
    }
    /**
     * Initialized only outside edit mode; touching it in the layout preview throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonPagerBinding

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        NodeResolver.defStyleAttr()
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (this.isInEditMode) {
            inflater.inflate(
                LayoutIds.onboardingLayout,
                this,
                NodeResolver.inflateAttach()
            )
        } else {
            binding = ButtonPagerBinding.inflate(inflater, this)
        }
    }

    private fun bindContinueButton(onboardingListener : OnboardingListener) {
        binding.actionButton.setOnClickListener {
            // The listener hears the page being left before the pager moves.
            onboardingListener.onContinueButtonPressed(currentPage)
            // Advances only while currentPage is below pageCount minus the offset; e.g. if the
            // offset were 1 with 4 pages, presses on pages 0 to 2 advance and a press on page 3
            // only notifies the listener.
            if (currentPage < pageCount - NodeResolver.pageCountOffset()) {
                binding.viewPager.setCurrentItem(
                    currentPage + NodeResolver.pageStep(),
                    NodeResolver.smoothScroll()
                )
            }
        }
    }

    private fun bindSkipButton(onboardingListener : OnboardingListener) {
        binding.footerButton.setOnClickListener {
            onboardingListener.onSkipButtonPressed(currentPage)
        }
    }

    private fun bindPager(
        fragmentManager : FragmentManager,
        lifecycle: Lifecycle,
        content : List<CardInfo>,
        onboardingListener : OnboardingListener
    ){
        val pager = binding.viewPager
        pager.offscreenPageLimit = NodeResolver.offscreenPageLimit()
        pager.adapter = OnboardingPagerAdapter(
            fragmentManager,
            lifecycle,
            content
        )
        // Tabs mirror the pager's pages; whether a tab can be tapped comes from NodeResolver.
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            pager
        ) { tab, _ ->
            tab.view.isClickable = NodeResolver.tabClickable()
        }
        tabLayoutMediator.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                // Indexing content by position works because the adapter was built from the same
                // list.
                val cardInfo = content[currentPage]
                binding.footerButton.text = cardInfo.actionLabel
                binding.actionButton.text = cardInfo.actionUrl
                // requestLayout is posted so each view is measured again for its new text after
                // the current pass.
                binding.actionButton.post { binding.actionButton.requestLayout() }
                binding.subtitleText.text = cardInfo.title
                binding.subtitleText.post { binding.subtitleText.requestLayout() }
                binding.titleText.text = cardInfo.description
                binding.titleText.post { binding.titleText.requestLayout() }
                when (currentPage) {
                    // The skip button hides only on the page whose index equals content.size minus
                    // the last-page offset.
                    content.size - NodeResolver.lastPageOffset() -> binding.footerButton.hide()
                    else -> binding.footerButton.show()
                }
                // Listeners are notified after all views reflect the new page.
                onboardingListener.onPageArrival(currentPage)
            }
        })
    }

    /**
     * This method sets the information that the onboarding will paint on the UI
     *
     * @param fragmentManager what relates the UI invoking the Onboarding
     * @param lifecycle to manage the in-scope life of the structure
     * @param onboardingContent the content in its simplest format @CardInfo
     * @param listener where in the view the user is and all other relevant user related state
     */

    fun setContent(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        onboardingContent: List<CardInfo>,
        listener : OnboardingListener
    ) {
        // Must be set before the buttons are wired, since the continue listener compares against
        // it.
        pageCount = onboardingContent.size
        bindPager(
            fragmentManager,
            lifecycle,
            onboardingContent,
            listener
        )
        bindContinueButton(listener)
        bindSkipButton(listener)
    }
}
