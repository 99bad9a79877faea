/*
 * Lets the user search for a home address and pick one of the suggestions, then stores that
 * address for the registration flow and moves on. Typed text goes to presenter.searchAddresses.
 * Results come back through predictionsFlow and PredictionsListCollector into renderPredictions. A
 * picked row goes to onSuggestionSelected, which either asks presenter.loadAddress for the full
 * address or calls applyResidence directly. A loaded address returns through selectedAddressFlow
 * and SelectedAddressCollector into applyResidence, which writes to the activity-scoped
 * RegisterFlowViewModel and navigates.
 */
package com.dravono.bnext.newregister.addressprediction

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import base.RegisterNavigation
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse.ResidencePredictionListResponseElement
import com.dravono.bnext.newregister.addressprediction.presenter.NewRegisterAddressPredictionFragmentViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import app.databinding.NewRegisterAddressPredictionBinding
import listitem.BnextListItemModel
import xj.RegisterFlowViewModel
import nl.BaseTableItem
import utils.StringUtils2

class NewRegisterAddressPredictionFragment : BaseFragment<NewRegisterAddressPredictionFragmentViewModel>() {

  /**
   * The instance is owned by this fragment, but it is built with the activity's default factory.
   */
  override val presenter: NewRegisterAddressPredictionFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

  private lateinit var binding: NewRegisterAddressPredictionBinding
  private lateinit var viewModel: RegisterFlowViewModel
  /**
   * Held on the fragment rather than the view, so setupSearch can put the last query back into the
   * input when the view is recreated.
   */
  private var currentSearch = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    backPressedCallback.isEnabled = true
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = NewRegisterAddressPredictionBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setCollectors()
    setToolbar()
    setupSearch()

    // Assigned after the collectors are launched. This still works because launchWhenStarted
    // blocks only run once the view lifecycle reaches STARTED, after onViewCreated returns.
    viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
  }

  private fun setCollectors() {
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      presenter.predictionsFlow().collect(PredictionsListCollector(this@NewRegisterAddressPredictionFragment))
    }

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      presenter.selectedAddressFlow().collect(SelectedAddressCollector(this@NewRegisterAddressPredictionFragment))
    }
  }

  private fun setToolbar() {
    val title = getString(R.string.fragment_new_register_address_prediction_title)
    binding.toolbar.setTitle(title)
    binding.toolbar.setNavigationOnClickListener { onBackPressed() }
  }

  private fun setupSearch() {
    binding.addressInput.text = currentSearch
    binding.addressInput.editText?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        currentSearch = s.toString()

        // The length is checked before trimming, so input of two spaces and a letter triggers a
        // search for just that letter. Shorter input sends no request and leaves the current rows
        // on screen.
        if (currentSearch.length >= 3) {
          presenter.searchAddresses(UserData.INSTANCE.idApi, StringUtils2.trim(currentSearch))
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  /**
   * Entry point for PredictionsListCollector, so that renderPredictions can stay private.
   */
  internal fun forwardPredictions(list: List<ResidencePredictionListResponseElement>) {
    renderPredictions(list)
  }

  private fun renderPredictions(list: List<ResidencePredictionListResponseElement>) {
    val items = mutableListOf<BaseTableItem>()

    // Caps the rows at MAX_ITEMS: 8 predictions show 5 rows, and 2 predictions show 2.
    val maxItems = if (list.size < MAX_ITEMS) list.size else MAX_ITEMS

    list.subList(0, maxItems).forEach {
      items.add(
        BnextListItemModel(
          textType = BnextListItem.TextType.TextLabel(it.description),
          rightType = BnextListItem.RightType.RightClick { view -> onPredictionClicked(it, view) },
        )
      )
    }

    // The not-found row is added for any non-empty query, even when no predictions came back.
    // Choosing it passes null to onSuggestionSelected.
    if (currentSearch.isNotEmpty()) {
      items.add(
        BnextListItemModel(
          textType = BnextListItem.TextType.TextHighlight(getString(R.string.fragment_new_register_address_prediction_not_found_text)),
          onItemClick = { view -> onNotFoundClicked(view) },
        )
      )
    }

    // Clearing first makes each emission replace the table's rows instead of adding to them.
    binding.predictionsTable.clearItems()
    binding.predictionsTable.setItems(items)
  }

  private fun onPredictionClicked(
    prediction: ResidencePredictionListResponseElement,
    view: View
  ) {
    onSuggestionSelected(prediction)
  }

  private fun onNotFoundClicked(view: View) {
    onSuggestionSelected(null)
  }

  fun applyResidence(
    residenceType: String,
    residenceName: String,
    residenceNumber: String,
    residenceZip: String,
    residenceCity: String
  ) {
    presenter.resetFlowValueStates()

    // Street type, name and number go into line1 to line3. The city fills both city and locality,
    // and the country is always "ES".
    viewModel.setPublicAddress(
      PublicApiAddressData(
        addressType = PublicApiAddressData.ADDRESS_TYPE_RESIDENCE,
        line1 = residenceType,
        line2 = residenceName,
        line3 = residenceNumber,
        line4 = "",
        city = residenceCity,
        locality = residenceCity,
        postalCode = residenceZip,
        country = "ES"
      )
    )

    val action = RegisterNavigation.directions(false)

    val currentDestination = findNavController().currentDestination

    // Navigation only happens while this fragment is the current destination, so a later call
    // after the controller has moved on sends no second navigate.
    if (currentDestination?.id == R.id.newRegisterAddressPredictionFragment) {
      findNavController().navigate(action)
    }
  }

  override fun onBackPressed() {
    // The callback is turned off before handing back-press handling to the activity.
    backPressedCallback.isEnabled = false

    activity?.onBackPressed()
  }

  fun onSuggestionSelected(prediction: ResidencePredictionListResponseElement?) {
    // The flag is "no" for the not-found row (null) or for an empty description, and "yes"
    // otherwise.
    viewModel.setDescriptionFlag(if (prediction?.description.isNullOrEmpty()) "no" else "yes")

    // There are three cases. Not-found applies an empty address. A prediction with a placeId loads
    // the full address asynchronously. A prediction without one applies only its description as
    // the street name.
    if (prediction == null) {
      applyResidence("", "", "", "", "")
    } else if (prediction.placeId.isNotEmpty()) {
      presenter.loadAddress(UserData.INSTANCE.idApi, prediction.placeId)
    } else {
      applyResidence("", prediction.description, "", "", "")
    }
  }

  companion object {
    /**
     * Upper bound on how many prediction rows renderPredictions shows.
     */
    private const val MAX_ITEMS = 5
  }
}
