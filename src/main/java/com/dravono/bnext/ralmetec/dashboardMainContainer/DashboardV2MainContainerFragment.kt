/*
 * Builds the dashboard's main tab. On first creation it places three child fragments for
 * movements, NorlaTro and cards, and it wires the quick-action and toolbar buttons. The details
 * button toggles a DashboardBalanceInfoFragment under the balance. The balance, the banners and
 * the tell-me action each come from a view model flow collected while the view is started; the
 * loads start after the collectors, and pull-to-refresh repeats the balance and banner loads.
 */
package com.dravono.bnext.ralmetec.dashboardMainContainer

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentDashboardBindingBase
import app.date.ImageLoader
import app.navigation.CurrencyFormatter
import app.navigation.InviteLauncher
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ActionTellMeData
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BannerResourcesDataResponse.Banner.BannerResourcesData
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.DashboardMoreActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.ralmetec.cards.Dashboardv2CardsV3Fragment
import com.dravono.bnext.ralmetec.dashboardMainContainer.presenter.DashboardV2MainContainerFragmentViewModel
import com.dravono.bnext.ralmetec.norlatro.NorlaTroFragment
import com.dravono.bnext.ralmetec.transactions.TransactionsDefaultFragment
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner
import navigation.ExternalLinkHandler
import payments.DashboardPaymentsTransfersFragment

/**
 * The dashboard's main tab: the account balance with its quick actions (top up, send, account
 * details) above the last movements, the other balances and the cards.
 */
class DashboardV2MainContainerFragment : BaseFragment<DashboardV2MainContainerFragmentViewModel>() {

    /**
     * The viewModels() delegate uses the overridden factory below, so the activity's factory
     * builds this fragment-scoped view model.
     */
    override val presenter: DashboardV2MainContainerFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private lateinit var binding: FragmentDashboardBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the children itself; replacing them
        // again would swap in fresh instances and drop their state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentMoves, TransactionsDefaultFragment())
                .replace(R.id.fragmentNorlaTro, NorlaTroFragment())
                .replace(R.id.fragmentCards, Dashboardv2CardsV3Fragment())
                .commit()
        }

        binding.topupOption.setOnClickListener {
            val intent = Intent(requireContext(), TopupTransferActivity::class.java)
            // The cast picks the Parcelable overload of putExtra for the enum value.
            intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TOPUP as Parcelable)
            startActivity(intent)
        }
        binding.sendOption.setOnClickListener {
            // Shown with the child fragment manager, so the sheet belongs to this fragment rather
            // than to the activity.
            DashboardPaymentsTransfersFragment().show(childFragmentManager, DashboardPaymentsTransfersFragment::class.simpleName)
        }
        binding.detailOption.setOnClickListener { toggleBalanceInfo() }
        binding.toolbarDashboard.dashboardActionUserProfile.setOnClickListener { startActivity(Intent(requireContext(), DashboardMoreActivity::class.java)) }
        binding.toolbarDashboard.dashboardActionUserInvite.setOnClickListener { InviteLauncher.openInviteWithTransition(activity) }
        binding.swipeRefresh.setOnRefreshListener {
            presenter.loadBalance(false)
            presenter.loadBanners(false)
            // The spinner is stopped at once instead of when the loads finish; their results still
            // arrive later through the collectors below.
            binding.swipeRefresh.isRefreshing = false
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.getBalance().collect { balance ->
                if (balance != null) {
                    binding.fragmentDashboardTransactionsPlaceholderBalance.text = CurrencyFormatter.format(balance, "EUR")
                }
            }
        }
        // The first banner goes under the movements, the second above the cards.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.getBanners().collect { banners ->
                val list = banners?.banner?.data.orEmpty()
                showBanner(binding.bannerMain, list.getOrNull(0))
                showBanner(binding.bannerCards, list.getOrNull(1))
            }
        }
        // Null actions are passed on too, so showActionTellMe can hide the card.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { presenter.getActionTellMe().collect { showActionTellMe(it) } }
        presenter.loadBalance(true)
        presenter.loadBanners(true)
        // Uses the current user's idApi, read once when the view is created.
        presenter.loadActionTellMeAndNotifications(UserData.INSTANCE.idApi)
    }

    /** A banner shows the server's title and text; its link opens the banner's deep link. */
    private fun showBanner(view: BnextBanner, data: BannerResourcesData?) {
        // Visibility is set before the null return, so a banner the server no longer sends is
        // hidden again.
        view.isVisible = data != null
        if (data == null) return
        view.setContentType(BnextBanner.ContentType.TITLE_BODY)
        view.setTitle(data.title)
        view.setBody(data.description)
        // Nothing resets the art-work or action type when the icon or link is blank, so the view
        // keeps whatever those settings already were.
        if (!data.iconImage.isNullOrBlank()) {
            view.setArtWorkType(BnextBanner.ArtWorkType.ICON)
            view.setIcon(data.iconImage)
        }
        if (!data.deeplinkURL.isNullOrBlank()) {
            view.setActionType(BnextBanner.ActionType.LINK)
            view.setLinkText(data.linkText)
            // The deep link opens only when the host is a BaseViewModelActivity; otherwise the tap
            // does nothing.
            view.setLinkListener { (activity as? BaseViewModelActivity<*>)?.launchDeeplink(data.deeplinkURL) }
        }
    }

    /** The tell-me action hides when all its texts are blank; its button opens the link by its type. */
    private fun showActionTellMe(action: ActionTellMeData?) {
        val tellMe = binding.tellMeAction
        // A non-null but blank action still has its fields filled below while the card stays
        // hidden.
        tellMe.root.isVisible = action != null && !action.isBlank()
        if (action == null) return
        tellMe.title.text = action.title
        tellMe.description.text = action.description
        // The icon is hidden and not loaded when the image is blank; otherwise ImageLoader fills
        // it.
        tellMe.icon.isVisible = action.image.isNotBlank()
        if (action.image.isNotBlank()) ImageLoader.loadImage(tellMe.icon, action.image)
        tellMe.button.text = action.button.caption
        tellMe.button.isVisible = action.button.isNotBlank()
        tellMe.button.setBnextOnClickListener {
            (activity as? BaseViewModelActivity<*>)?.let { ExternalLinkHandler.open(it, action.button.type, action.button.uri) }
        }
    }

    /** The account details show under the balance and hide on the next tap. */
    private fun toggleBalanceInfo() {
        // The tag lookup decides the direction: the first tap finds nothing and adds the details,
        // the second finds them and removes them.
        val shown = childFragmentManager.findFragmentByTag(BALANCE_INFO_TAG)
        val transaction = childFragmentManager.beginTransaction()
        if (shown != null) {
            transaction.remove(shown)
        } else {
            transaction.add(R.id.fragment_dashboard_transactions_placeholder_date_balance_container, DashboardBalanceInfoFragment(), BALANCE_INFO_TAG)
        }
        // One transaction handles both cases; commit schedules the change rather than running it
        // at once.
        transaction.commit()
    }

    private companion object {
        /**
         * Used both to add the details fragment and to find it again, so the two uses must keep
         * the same value.
         */
        const val BALANCE_INFO_TAG = "DashboardV2MainContainerFragment_balance_info"
    }
}
