/*
 * Shows one marketplace category's sub-items as a list and routes each tapped item by its type
 * string. The category and the isPromo flag arrive as navigation arguments. onViewCreated uses
 * them to set the toolbar title, load an optional header image and build the adapter from the
 * category's levels. Taps come back through onItemClick and lead to a nested list, a product
 * screen, a native intent, a browser or a webview. Form items go through the presenter instead,
 * and its URL and webview flows are collected here and turned into activity launches.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.marketplace.v2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentBaseMarketplaceListBinding
import app.navigation.MarketplaceIntents
import com.bumptech.glide.Glide
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory
import com.dravono.bnext.architecture.presenters.BaseMarketplaceListFragmentViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.MarketplaceWebviewActivity
import adapters.MarketplaceCategoriesAdapter
import adapters.MarketplaceCategoryClickListener
import kotlinx.coroutines.launch
import marketplace.navigation.BaseMarketplaceListFragmentArgs
import marketplace.navigation.BaseMarketplaceListFragmentDirections
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BaseViewModelFragment

class BaseMarketplaceListFragment : BaseViewModelFragment<BaseMarketplaceListFragmentViewModel>(), MarketplaceCategoryClickListener {
    /**
     * The category may be null; then onViewCreated skips setup, leaving the adapter unassigned and
     * the list empty.
     */
    private val args: BaseMarketplaceListFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment but built with the host activity's default
     * factory.
     */
    override val presenter: BaseMarketplaceListFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    lateinit var binding: FragmentBaseMarketplaceListBinding
    lateinit var adapter: MarketplaceCategoriesAdapter
    /**
     * Copied from args.isPromo and passed on unchanged when a "levels" item opens a nested list,
     * so every nested list inherits the same flag.
     */
    private var showLevels = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseMarketplaceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.category?.let {
            (activity as? BaseViewModelActivity<*>)?.setTitleOnToolbar(it.title)
            // The header image is loaded only for a non-blank URL, through the application context
            // rather than the fragment.
            if (!it.levelsImage.isNullOrBlank()) {
                Glide.with (BnextApplication.instance())
                    .load(it.levelsImage)
                    .into(binding.levelsImageView)
            }
            // Passing this fragment as the listener routes the adapter's taps to onItemClick.
            adapter = MarketplaceCategoriesAdapter(it.levels, this)
            binding.categoriesRecyclerView.adapter = adapter
            showLevels = args.isPromo
        }

        setCollectors()
    }

    // Reacts to the presenter's browser and webview events while the fragment is started.
    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return; each flow
            // runs in its own child coroutine so one suspended collect does not block the other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    presenter.urlFlow().collect { value ->
                        if (value.isNullOrBlank().not()) {
                            presenter.resetFlowValueStates()
                            openBrowser(value)
                        }
                    }
                }

                launch {
                    presenter.webviewFlow().collect { value ->
                        if (value != null) {
                            presenter.resetFlowValueStates()
                            // The pair's first element is the title and its second is the URL,
                            // matching openWebviewScreen's parameter order.
                            openWebviewScreen(value.first, value.second)
                        }
                    }
                }

            }
        }
    }

    override fun onItemClick(item: MarketplaceV2CategoriesCategory) {
        // A null type does nothing, and so does any string not listed, such as "video", because
        // the when has no else branch.
        item.type?.let {
            when(it) {
                "levels" -> openLevels(item)
                "link_external" -> openExternalLink(item)
                "link" -> openWebviewLink(item)
                "form_external" -> openExternalFormPage(item)
                "form" -> openFormPage(item)
                "product" -> openProduct(item)
                "native" -> openNative(item.value)
            }
        }
    }

    private fun openProduct(category: MarketplaceV2CategoriesCategory) {
        Navigation.findNavController(binding.root).navigate(BaseMarketplaceListFragmentDirections.actionBaseMarketplaceListFragmentToBaseMarketplaceProductDetailFragment(category))
    }

    private fun openNative(screen: String?) {
        // If createIntent returns null, no activity is started.
        MarketplaceIntents.createIntent(screen)?.let(::startActivity)
    }

    private fun openLevels(category: MarketplaceV2CategoriesCategory) {
        Navigation.findNavController(binding.root)
            .navigate(BaseMarketplaceListFragmentDirections.actionBaseMarketplaceListFragmentToBaseMarketplaceListFragment(category, showLevels))
    }

    private fun openExternalLink(category: MarketplaceV2CategoriesCategory) {
        category.value?.let {
            // The raw value is parsed as a URI without any check and handed to whichever app
            // handles ACTION_VIEW.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            startActivity(browserIntent)
        }
    }

    private fun openWebviewLink(category: MarketplaceV2CategoriesCategory) {
        // Unlike the external link path, a blank value is also skipped here.
        if (!category.value.isNullOrBlank()) {
            val intent = Intent(activity, MarketplaceWebviewActivity::class.java)
            intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG", category.title)
            intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", category.value)
            startActivity(intent)
        }
    }

    private fun openExternalFormPage(category: MarketplaceV2CategoriesCategory) {
        category.value?.let {
            // External forms send an empty title and ask the presenter for browser opening.
            presenter.openForm("", it, shouldOpenOnBrowser = true)
        }
    }

    private fun openFormPage(category: MarketplaceV2CategoriesCategory) {
        category.value?.let {
            // A missing title becomes an empty string; the value is passed as the form URL.
            presenter.openForm(category.title ?: "", it, shouldOpenOnBrowser = false)
        }
    }

    private fun openBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    private fun openWebviewScreen(title: String, url: String) {
        val marketplaceWebviewIntent = Intent(activity, MarketplaceWebviewActivity::class.java)
        // Uses the same extra keys as openWebviewLink, so both paths start
        // MarketplaceWebviewActivity in the same way.
        marketplaceWebviewIntent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG", title)
        marketplaceWebviewIntent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
        startActivity(marketplaceWebviewIntent)
    }

}
