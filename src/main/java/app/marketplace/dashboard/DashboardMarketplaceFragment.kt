/*
 * Shows the marketplace dashboard as a list of modules and sends taps on single elements to the
 * matching screen. onViewCreated sets the toolbar and an empty adapter, starts collecting
 * presenter.marketplaceData, then asks the presenter to load data for the current user. Each
 * emission goes to the adapter, and a tap reaches handleElement, which picks a deeplink, native
 * intent, in-app webview, external app or product detail by the element's type.
 */
package app.marketplace.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData.Module
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData.Module.SingleElementData
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData.Module.SingleElementData.Type
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.MarketplaceWebviewActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2.BaseMarketplaceNavHostActivity
import com.dravono.bnext.databinding.FragmentDashboardMarketplaceBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.marketplace.v3.presenter.DashboardMarketplaceFragmentViewModel
import app.config.AppConstants
import extensions.put
import marketplace.MarketplaceAdapter
import app.navigation.MarketplaceIntents
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BaseViewModelFragment

class DashboardMarketplaceFragment : BaseViewModelFragment<DashboardMarketplaceFragmentViewModel>() {

    /**
     * The fragment owns this view model, but its factory comes from the hosting activity's default
     * factory, so that factory must be able to build it.
     */
    private val viewModel: DashboardMarketplaceFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private var binding: FragmentDashboardMarketplaceBinding by viewBinding()

    // Navigation actions

    private fun openDeeplink(deeplink: String) {
        (activity as? BaseViewModelActivity<*>)?.launchDeeplink(deeplink)
    }

    /**
     * When createIntent returns null the tap does nothing.
     */
    private fun openNative(url: String) {
        MarketplaceIntents.createIntent(url)?.let { startActivity(it) }
    }

    private fun openExternalLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openWebviewLink(title: String, url: String) {
        // The title and URL go under these literal string keys, and the transition argument
        // requests the horizontal animation.
        Intent(activity, MarketplaceWebviewActivity::class.java).apply {
            putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG", title)
            putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
            put(
                AppConstants.TransitionArgName.TRANSITION_ANIMATION.value,
                AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE,
            )
            startActivity(this)
        }
    }

    private fun handleElement(data: SingleElementData) {
        // Each element type maps to one way of opening it: LINK stays inside the app while
        // LINK_EXTERNAL leaves it, and any other type is ignored.
        when (data.type) {
            Type.PRODUCT -> openProductDetail(data)
            Type.NATIVE -> openNative(data.value)
            Type.DEEPLINK -> openDeeplink(data.value)
            Type.LINK -> openWebviewLink(data.title, data.value)
            Type.LINK_EXTERNAL -> openExternalLink(data.value)
            else -> { /* Unsupported */ }
        }
    }

    /**
     * If the adapter is not a BaseListAdapter of modules, the as? cast yields null and the
     * emission is dropped; otherwise every emission passes all modules to addAll.
     */
    private fun addModules(data: MarketplaceV3DashboardData) {
        (binding.recyclerView.adapter as? BaseListAdapter<Module>)
            ?.addAll(data.modules.toList())
    }

    private fun openProductDetail(data: SingleElementData) {
        // Copies the element into a category object, the form the nav host activity takes as its
        // category argument, and opens that activity straight at the product detail destination.
        val productData = MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory().apply {
            code = data.code
            type = data.type.value
            value = data.value
            title = data.title
            description = data.description
            imageUrl = data.imageUrl
            iconUrl = data.iconUrl
        }

        Intent(activity, BaseMarketplaceNavHostActivity::class.java).apply {
            put("category", productData)
            put("start_destination", AppConstants.MarketplaceDestination.PRODUCT_DETAIL)
            put(
                AppConstants.TransitionArgName.TRANSITION_ANIMATION.value,
                AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE,
            )
            startActivity(this)
        }
    }

    private fun setAdapter() {
        // Starts with an empty list; modules arrive later through addModules, and clicks on single
        // elements go to handleElement.
        binding.recyclerView.adapter = MarketplaceAdapter(
            ArrayList(),
            object : ItemClickListener<SingleElementData> {
                override fun onItemClick(element: SingleElementData) {
                    handleElement(element)
                }
            },
        )
    }

    private fun setCollectors() {
        // Bound to the view lifecycle, so collection suspends while the view is below STARTED and
        // stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.marketplaceData.collect {
                addModules(it)
            }
        }
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            clearNavigationIcon()
            this.title = getString(R.string.activity_dashboard_navigation_marketplace_title)
        }
    }

    private fun setView() {
        setToolbar()
        setAdapter()
    }

    // Inherited behavior

    override val presenter: DashboardMarketplaceFragmentViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentDashboardMarketplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView runs before setCollectors so the adapter exists when the first emission reaches
        // addModules.
        setView()
        setCollectors()

        // Loading is requested only after the collector is launched, using the API id from the
        // shared UserData instance.
        presenter.loadMarketplace(UserData.INSTANCE.idApi)
    }
}
