/*
 * Shows the contacts screen as a tabbed pager with a toolbar, and moves to the next screen once a
 * recipient has been chosen and priced. When the view is created, the selected country decides how
 * many tabs there are and where each tab sits; then the toolbar and tabs are built. Five
 * collectors, active only while the fragment is resumed, link the shared view model, the presenter
 * and navigation. A contact from contactFlow is passed to the presenter's selectContact. The
 * presenter's result is copied into the shared view model and raises contactResultState. A true
 * flag on contactResultFlow, contactListState or boolFlow triggers navigation.
 */
package com.dravono.bnext.zalnelor.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import zalnelor.hilt.ZalneLorContactsHiltFragment
import base.ContactsNavDirections
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.zalnelor.contacts.base.presenter.ZalneLorContactsFragmentViewModel
import app.databinding.ZalneLorContactsBinding4
import com.dravono.bnext.extensions.viewBinding
import app.contacts.pager.ContactsPagerAdapter
import utils.hide

class ZalneLorContactsFragment :
    ZalneLorContactsHiltFragment<ZalneLorContactsFragmentViewModel>() {

    private val presenterDelegate: Lazy<ZalneLorContactsFragmentViewModel> =
        viewModels()

    override val presenter: ZalneLorContactsFragmentViewModel
        get() = presenterDelegate.value

    private var binding: ZalneLorContactsBinding4 by viewBinding()

    companion object {
        // Kept in the companion object, so the values outlive any one fragment instance and are
        // the same for every instance. Defaults are two tabs, with Bnext at 0 and CLABE at 1.
        var tabCount = 2
            private set
        var clabeTabIndex = 1
            private set
        var bnextTabIndex = 0
            private set
    }

    private fun navigateFromLoading() {
        findNavController().navigate(ContactsNavDirections.actionAfterLoading())
    }

    private fun navigateFromContactsLoaded() {
        findNavController().navigate(ContactsNavDirections.actionAfterContactsLoaded())
    }

    private fun navigateFromSelection() {
        findNavController().navigate(ContactsNavDirections.actionAfterSelection())
    }

    // Countries without P2P transfer methods only show the CLABE tab
    private fun updateTabIndices() {
        // Kotlin's first with a predicate throws if no country has the selected code, so that code
        // must be in countriesData. A null list skips the update.
        val selectedCountry =
            sharedViewModel.countries?.countriesData?.first {
                it.code == sharedViewModel.selectedCountry?.code
            }
        // If no country was found, the indices keep whatever an earlier call left in the companion
        // object.
        selectedCountry?.let {
            // With no P2P methods, the count becomes 1 and CLABE takes position 0. bnextTabIndex
            // moves to 1, outside a one-tab count, and the tab bar is hidden.
            if (it.transferMethods.p2p.isEmpty()) {
                tabCount = 1
                clabeTabIndex = 0
                bnextTabIndex = 1
                binding.tabLayout.hide()
            } else {
                // The defaults are written back because the companion values may still hold the
                // one-tab layout from an earlier country.
                tabCount = 2
                clabeTabIndex = 1
                bnextTabIndex = 0
            }
        }
    }

    override fun continueSetCollectors() {
        // The rate, fee, limits (and balance) of the chosen recipient go to the shared view model
        // before the amount screen opens.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            presenter.selectedContactData.collect {
                // A null value is ignored. A non-null pair is copied into the shared view model,
                // and contactResultState is then set to true with the selected contact, which the
                // last collector turns into navigation.
                if (it != null) {
                    presenter.resetFlowValueStates()
                    sharedViewModel.exchangeRateAndFee = it.first
                    sharedViewModel.userLimits = it.second
                    sharedViewModel.contactResultState.value = true to sharedViewModel.selectedContact
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            sharedViewModel.contactFlow.collect {
                // Blank contacts are ignored. Only a contact of type P2P_BNEXT sends its id as
                // receiverId, and a missing currency becomes an empty string.
                if (it.isNotBlank()) {
                    sharedViewModel.selectedContact = it
                    with(presenter) {
                        selectContact(
                            requesterUserId = UserData.INSTANCE.idApi,
                            receiverId =
                            if (it.type == "P2P_BNEXT") {
                                it.id
                            } else {
                                null
                            },
                            pair = sharedViewModel.selectedCountry?.code,
                            currency = sharedViewModel.selectedCountry?.currency.orEmpty()
                        )
                    }
                    sharedViewModel.contactState.value = ZalneLorContactsData.Contact()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            sharedViewModel.contactListState.collect {
                if (it.first) {
                    // The flag is cleared, keeping the second value, before navigating, so a later
                    // collection of the same state does not navigate a second time.
                    sharedViewModel.contactListState.value = false to it.second
                    navigateFromContactsLoaded()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            sharedViewModel.boolFlow.collect {
                if (it) {
                    // Cleared before navigating for the same reason, so that one true value leads
                    // to one navigation.
                    sharedViewModel.boolState.value = false
                    navigateFromLoading()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            sharedViewModel.contactResultFlow.collect {
                if (it.first) {
                    // Cleared first while the selected contact is kept. The flag is raised by the
                    // first collector once the contact's data has arrived.
                    sharedViewModel.contactResultState.value = false to it.second
                    navigateFromSelection()
                }
            }
        }
    }

    /**
     * Uses the same action as the navigation after a contact has been chosen.
     */
    override fun navigateToDestination() = navigateFromSelection()

    fun navigateBack() {
        findNavController().navigate(ContactsNavDirections.actionBack())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ZalneLorContactsBinding4.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setView, because the tab labels in setupTabs read the indices set here.
        updateTabIndices()
        setView()
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            showBackIcon()

            setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // An empty title leaves the toolbar showing only the back icon.
            title = ""
        }
    }

    private fun setupTabs() {
        binding.viewPager.adapter = ContactsPagerAdapter(this)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                bnextTabIndex -> resources.getString(R.string.fragment_crypto_transfer_contacts_bnext_tab)
                clabeTabIndex -> resources.getString(R.string.fragment_crypto_transfer_contacts_clabe_tab)
                else -> ""
            }
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setView() {
        setToolbar()
        setupTabs()
    }
}
