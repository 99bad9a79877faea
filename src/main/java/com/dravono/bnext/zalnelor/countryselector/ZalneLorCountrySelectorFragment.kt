/*
 * Shows a list of countries taken from an activity-scoped shared view model. When one is tapped,
 * it records that country there and asks the presenter for a health check on that country code.
 * Three collectors started in onViewCreated react to presenter flows. A non-blank transfer URL
 * opens a web view activity, and a non-blank health-check result is stored in the shared view
 * model before moving to the next step. The shared countries must be loaded before the view is
 * created, since the list is built only once from them.
 */
package com.dravono.bnext.zalnelor.countryselector

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.webview.InternationalTransferWebViewActivity
import com.dravono.bnext.zalnelor.countryselector.presenter.ZalneLorCountrySelectorFragmentViewModel
import ui.transfer.countries.CountriesAdapter
import countryselector.CountrySelectorNavigation
import countryselector.HiltCountrySelectorFragment
import app.databinding.CoordinatorBannerBindingBase
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * Country picker whose choice is stored in the activity-scoped ZalneLorViewModel, so later
 * steps in the same activity can read it.
 */
class ZalneLorCountrySelectorFragment: HiltCountrySelectorFragment<ZalneLorCountrySelectorFragmentViewModel>(), CountriesAdapter.CountrySelectionListener{

    override val presenter: ZalneLorCountrySelectorFragmentViewModel by viewModels()

    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    private lateinit var binding: CoordinatorBannerBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorBannerBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCollectors()
        setToolbar()
        setupCountriesList()
        bindClickListeners()
    }

    override fun onCountrySelected(countryCode: String) {
        // selectedCountry becomes null when countries are not loaded or no entry has the tapped
        // code, and the health check is still requested in either case.
        sharedViewModel.selectedCountry = sharedViewModel.countries?.countriesData?.firstOrNull { it.code == countryCode }
        presenter.getHealthCheck(countryCode)
    }

    private fun openWebViewFrom(url: String){
        val intent = Intent(context, InternationalTransferWebViewActivity::class.java)
        // The toolbar flag is passed as false, alongside the URL under its own key.
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_DISPLAY_TOOLBAR_TAG", false)
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
        startActivity(intent)
    }

    private fun bindClickListeners(){
        // Both the link and the whole banner make the same request, and the URL comes back through
        // the transferUrl collector rather than as a return value.
        binding.infoBanner.setLinkListener { presenter.getInternationalTransferUrl() }
        binding.infoBanner.setOnClickListener { presenter.getInternationalTransferUrl() }
    }

    private fun setupCountriesList() {
        binding.countriesList.layoutManager = LinearLayoutManager(context)
        // If countries is null, no adapter is set and the list stays empty; toMutableList hands
        // the adapter its own copy of the data.
        sharedViewModel.countries?.let {
            val adapter = CountriesAdapter(it.countriesData.toMutableList(), this)
            binding.countriesList.adapter = adapter
        }
    }

    private fun navigate() {
        presenter.resetFlowValueStates()
        val directions = CountrySelectorNavigation.nextStepDirections()
        findNavController().navigate(directions)
    }

    private fun setCollectors() {
        // Each collector runs in the view lifecycle's scope, so collection is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.transferUrl.collect {
                if (!it.isNullOrBlank()) {
                    openWebViewFrom(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.healthCheckService.collect {
                if (!it.isNullOrBlank()) {
                    // The status is saved before navigate() so it is already in the shared view
                    // model when the next step starts.
                    sharedViewModel.healthStatus = it
                    navigate()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.logErrorEvent.collect {
                // Error text, falling back to the generic message when blank
                it?.apply {
                    if (isBlank()) {
                        getString(R.string.generic_error_popup_content_text)
                    } else {
                        this
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, the press is passed on to the host activity; the toolbar's
        // navigation icon also takes this path.
        activity?.onBackPressed()
    }

    private fun setToolbar(){
        with(binding.toolbar){
            setTitle(getString(R.string.fragment_crypto_transfer_country_selector_title))
            setNavigationOnClickListener { onBackPressed() }
        }
    }
}
