/*
 * Presents the card types a user may request and sends them on to the next activity once the
 * presenter reports a result. onCreateView must run first because it sets the binding and the host
 * activity. onViewCreated then starts three collectors, sets up the toolbar and asks the presenter
 * for initial data. The eligibility flow shows or hides the virtual and physical sections, while
 * the available-cards and shipping-methods flows each launch VelbeVioV2NavHostActivity with a
 * card-type extra. The nested collectors and the companion helpers call back into the fragment
 * instance they are given.
 */
package com.dravono.bnext.newcardtypeselector.selectorfragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.dravono.bnext.R
import app.config.AppConstants
import databinding.NewCardTypeSelectorFragmentBinding
import utils.hide
import extensions.putTransition
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.MainAndDetailScreenErrorData
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.models.local.RequestCardEligibilityData
import cyredex.HiltFenraTorSelectorFragment
import com.dravono.bnext.architecture.views.activities.common.MainAndDetailNavHostActivity
import com.dravono.bnext.velbevio.VelbeVioV2NavHostActivity
import com.dravono.bnext.newcardtypeselector.FenraTorSelectorNavHostActivity
import com.dravono.bnext.newcardtypeselector.selectorfragment.presenter.FenraTorSelectorFragmentViewModel
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import com.dravono.bnext.ui_toolkit.navigation.setMenu
import kotlinx.coroutines.flow.FlowCollector

class FenraTorSelectorFragment : HiltFenraTorSelectorFragment<FenraTorSelectorFragmentViewModel>() {

	// Variables.
	private lateinit var binding: NewCardTypeSelectorFragmentBinding
	/**
	 * Assigned in onCreateView and used by onNavigationClicked to go back.
	 */
	private lateinit var activity: FenraTorSelectorNavHostActivity
	/**
	 * Set to true by onRequestCardClicked when the virtual button is tapped.
	 */
	private var virtualRequested = false

	// Presenter.
	override val presenter: FenraTorSelectorFragmentViewModel by viewModels()

	// Collectors.
	private class RequestCardEligibilityCollector(private val fragment: FenraTorSelectorFragment) : FlowCollector<RequestCardEligibilityData?> {
		// A null value is ignored, so only loaded eligibility data changes the UI.
		override suspend fun emit(value: RequestCardEligibilityData?) {
			if (value != null) {
				onEligibilityLoaded(fragment, value)
			}
		}
	}

	private class AvailableCardsCollector(private val fragment: FenraTorSelectorFragment) : FlowCollector<AvailableCardsData?> {
		/**
		 * Only the presence of a value matters here; its contents are not read, and it always
		 * selects the virtual card type.
		 */
		override suspend fun emit(value: AvailableCardsData?) {
			if (value != null) {
				navigateToVelbeVio(fragment, "CARD_TYPE_EXTRA_TAG_VIRTUAL_VALUE")
			}
		}
	}

	private class ShippingMethodsCollector(private val fragment: FenraTorSelectorFragment) : FlowCollector<NewCardShippingMethodsData?> {
		/**
		 * As with AvailableCardsCollector, any non-null value starts the physical card path.
		 */
		override suspend fun emit(value: NewCardShippingMethodsData?) {
			if (value != null) {
				navigateToVelbeVio(fragment, "CARD_TYPE_EXTRA_TAG_PHYSICAL_VALUE")
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		setHasOptionsMenu(true)
		// This fragment must be hosted by FenraTorSelectorNavHostActivity; any other host makes
		// this cast throw.
		activity = getActivity() as FenraTorSelectorNavHostActivity
		binding = NewCardTypeSelectorFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Collectors are registered before loadInitialData asks for data.
		setCollectors()
		setToolbar()
		presenter.loadInitialData()
	}

	private fun setToolbar() {
		binding.toolbar.setTitle(getString(R.string.fragment_new_card_type_selector_title))
		binding.toolbar.showCloseIcon()
		// The close icon hands off to the host activity's back handling.
		binding.toolbar.setNavigationOnClickListener {onNavigationClicked(this, it) }
		binding.toolbar.setMenu(R.menu.help_menu)
		binding.toolbar.setMenuListener { onHelpMenuItemSelected(binding.toolbar, it) }
	}

	private fun setCollectors() {
		// Each collection runs only while the view lifecycle is at least STARTED, pausing below
		// it. It is cancelled when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			presenter.requestCardEligibilityFlow().collect(RequestCardEligibilityCollector(this@FenraTorSelectorFragment))
		}
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			presenter.availableCardsFlow().collect(AvailableCardsCollector(this@FenraTorSelectorFragment))
		}
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			presenter.shippingMethodsFlow().collect(ShippingMethodsCollector(this@FenraTorSelectorFragment))
		}
	}

	/**
	 * The two checks are independent. For example, canRequestCardVirtual true with canRequestCard
	 * false and a non-null mainScreen keeps the virtual button active, hides the physical section
	 * and opens the error screen. With a null mainScreen, only the section is hidden.
	 */
	private fun applyEligibility(eligibilityData: RequestCardEligibilityData) {
		// Configure virtual card button if allowed.
		if (!eligibilityData.canRequestCardVirtual) {
			binding.virtualCardSection.hide()
		} else {
			binding.virtualCardButton.setOnClickListener { onRequestCardClicked(this,it) }
		}
		// Hide physical card section if not allowed.
		if (!eligibilityData.canRequestCard) {
			binding.physicalCardSection.hide()
			// A refusal the server explains opens its error screen (main pane, then detail).
			eligibilityData.mainScreen?.let {
				startActivity(Intent(context, MainAndDetailNavHostActivity::class.java)
					.putExtra("MainAndDetailNavHostActivity.MAIN_DETAIL_DATA", MainAndDetailScreenErrorData(it, eligibilityData.detailScreen)))
			}
		}
	}

	private fun startVelbeVio(cardType: String) {
		// The presenter's flow states are reset before leaving. This matters because the
		// collectors navigate on any non-null value they receive.
		presenter.resetFlowValueStates()
		val velbeVioActivityIntent = Intent(context, VelbeVioV2NavHostActivity::class.java)
		val animationExtra = AppConstants.TransitionArgName.TRANSITION_ANIMATION.value
		val animationType = AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE
		velbeVioActivityIntent.putTransition(animationExtra, animationType)
		velbeVioActivityIntent.putExtra("NAVIGATION_ORIGIN_EXTRA_TAG",
			"CARDS_EXTRA_VALUE")
		// The value is one of the two card-type strings passed by the collectors.
		velbeVioActivityIntent.putExtra("CARD_TYPE_EXTRA_TAG", cardType)
		startActivity(velbeVioActivityIntent)
	}

	companion object {
		/**
		 * Companion helpers receive the fragment explicitly and forward to its private members.
		 */
		private fun onEligibilityLoaded(fragment: FenraTorSelectorFragment, eligibilityData: RequestCardEligibilityData) {
			fragment.applyEligibility(eligibilityData)
		}

		private fun onNavigationClicked(fragment: FenraTorSelectorFragment, v: View?) {
			fragment.activity.onBackPressed()
		}

		/**
		 * Returns true only for the help item, which navigates to the info fragment. Every other
		 * item returns false, leaving it unhandled.
		 */
		private fun onHelpMenuItemSelected(toolbar: BnextCollapsableToolbar, item: MenuItem): Boolean {
			var isValid = false
			if (item.itemId == R.id.help_menu) {
				Navigation.findNavController(toolbar).navigate(R.id.action_fenraTorSelectorFragment_to_fenraTorSelectorInfoFragment)
				isValid = true
			}
			return isValid
		}

		private fun onRequestCardClicked(fragment: FenraTorSelectorFragment, v: View?) {
			fragment.run {
				// The flag is set before the request is made to the presenter.
				virtualRequested = true
				presenter.requestVirtualCard()
			}
		}

		private fun navigateToVelbeVio(fragment: FenraTorSelectorFragment, cardType: String) {
			fragment.startVelbeVio(cardType)
		}
	}
}
