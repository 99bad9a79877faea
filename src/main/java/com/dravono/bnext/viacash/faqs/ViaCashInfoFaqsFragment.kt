/*
 * Shows a ViaCash info screen: a toolbar title, a description and a list of FAQs, all taken from
 * the presenter's infoFaqs flow. onViewCreated attaches the adapter and starts collecting, and
 * only then asks the presenter to load, so each non-null emission updates the screen. Both the
 * system back action and the toolbar's navigation icon lead to the map fragment.
 */
package com.dravono.bnext.viacash.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.faqs.adapter.ViaCashInfoFaqsAdapter
import com.dravono.bnext.viacash.faqs.presenter.ViaCashInfoFaqsFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.InfoFaqsBindingBase

@AndroidEntryPoint
class ViaCashInfoFaqsFragment :
    Hilt_ViaCashInfoFaqsFragment<ViaCashInfoFaqsFragmentViewModel>() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InfoFaqsBindingBase

    /**
     * Starts empty and stays the same instance across emissions; only its list contents change,
     * through updateList.
     */
    private var adapter: ViaCashInfoFaqsAdapter = ViaCashInfoFaqsAdapter(arrayListOf())

    override val presenter: ViaCashInfoFaqsFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabling the callback routes the back action to onBackPressed, which goes to the map.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class result is discarded; the screen's view is this binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = InfoFaqsBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        setCollectors()

        presenter.getInfoFaqs()
    }

    override fun onBackPressed() {
        navigateToMap()
    }

    private fun navigateToMap() {
        // The map destination receives null for its argument.
        val action =
            ViaCashInfoFaqsFragmentDirections.actionViaCashFaqsFragmentToViaCashMapFragment(null)
        findNavController().navigate(action)
    }

    private fun setAdapter() {
        binding.faqsList.adapter = adapter
    }

    private fun setCollectors() {
        // Collection follows the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.infoFaqs.collect {
                // Null emissions are skipped, so the screen keeps whatever it already shows.
                it?.let { response ->
                    setToolbar(response.info.header.question)
                    setDescription(response.info.header.answer)
                    setFaqs(response.info.faqs)
                }
            }
        }
    }

    private fun setDescription(description: String?) {
        binding.descriptionText.text = description
    }

    private fun setFaqs(faqs: List<ViaCashResourcesResponse.Info.Faq>?) {
        // A null list keeps the adapter's current items.
        faqs?.let {
            adapter.updateList(it)
        }
    }

    private fun setToolbar(title: String?) {
        binding.toolbar.also { bar: BnextCollapsableToolbar ->
            bar.setupNavigationIcon()
            bar.setNavigationOnClickListener {
                navigateToMap()
            }
            // A null title keeps the toolbar's existing title.
            title?.let { bar.title = it }
        }
    }

    private fun setView() {
        setAdapter()
    }
}
