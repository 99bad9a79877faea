/*
 * Shows a marketplace product's detail screen: it reads the category from the navigation
 * arguments, asks the view model to load that product, and renders the result through a
 * content-parser view. The fragment is also the parser's callback. It routes title, link and
 * button taps to an in-app webview, an external viewer, an answer screen reached through
 * navigation, native intents, or form opening in the view model. Three view-model flows are
 * collected while the view is started, and each collector calls resetFlowValueStates before acting
 * on a value. When the parser supplies support text, the options menu is switched on, and its
 * support item opens the help chat.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.marketplace.v2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import app.contentparser.ContentParserCallbacks
import app.databinding.ContentParserBinding
import app.navigation.MarketplaceIntents
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse
import com.dravono.bnext.architecture.presenters.BaseMarketplaceProductDetailFragmentViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.MarketplaceWebviewActivity
import marketplace.navigation.BaseMarketplaceProductDetailFragmentArgs
import marketplace.navigation.BaseMarketplaceProductDetailFragmentDirections
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as IcexRepository
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
class BaseMarketplaceProductDetailFragment : IcexRepository<BaseMarketplaceProductDetailFragmentViewModel>(), ContentParserCallbacks {

    /**
     * viewModels() with no owner producer keeps the fragment as the store owner; only the factory
     * comes from the activity.
     */
    override val presenter: BaseMarketplaceProductDetailFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    lateinit var product: MarketplaceV2ProductInfoResponse
    lateinit var category: MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory
    lateinit var binding: ContentParserBinding
    private var defaultQuestion: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates once per fragment instance. When the view is recreated, for example on return
        // from the back stack, the same root with its already bound content is returned.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_marketplace_product_detail, container, false)

        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseViewModelActivity<*>)?.setTitleOnToolbar("")

        arguments?.let {
            category = BaseMarketplaceProductDetailFragmentArgs.fromBundle(it).category
            // A null category value skips the load and leaves the parser empty, but the listener
            // is still set. Without arguments, neither happens.
            category.value?.let { id -> presenter.loadProduct(id) }
            binding.parserView.setListener(this)
        }

        setCollectors()
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three child collectors are cancelled on STOP and relaunched on START, so pages
            // open and content binds only while the view is at least started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    presenter.productInfoFlow().collect {
                        // Null emissions are ignored; only a loaded product is applied.
                        it?.let {
                            presenter.resetFlowValueStates()
                            applyProductInfo(it)
                        }
                    }
                }
                launch {
                    presenter.externalLinkFlow().collect {
                        // Blank strings carry nothing to open and are skipped without resetting
                        // state.
                        if (it.isNotBlank()) {
                            presenter.resetFlowValueStates()
                            openExternalUrl(it)
                        }
                    }
                }
                launch {
                    presenter.webLinkFlow().collect {
                        if (it.isNotBlank()) {
                            presenter.resetFlowValueStates()
                            openWebPage(it)
                        }
                    }
                }
            }
        }
    }

    private fun openExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // Only launch when the resolved handler is exported
        if (context?.let { context -> intent.resolveActivityInfo(context.packageManager, intent.flags) }?.exported == true)
            startActivity(intent)
    }

    private fun openWebPage(url: String) {
        // A detached fragment has no activity to build the intent from, so the call returns
        // without starting anything.
        if (isDetached) return
        val intent = Intent(activity, MarketplaceWebviewActivity::class.java)

        // The webview is titled with the category title, not the product's.
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG", category.title)
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
        startActivity(intent)
    }

    /**
     * Opens the answer screen with the row's title as the question. A null or empty description
     * becomes an empty answer, and a null title becomes an empty question.
     */
    override fun onTitleClicked(element: MarketplaceV2ProductInfoResponse.RowListElement) {
        val action = BaseMarketplaceProductDetailFragmentDirections.actionBaseMarketplaceProductDetailFragmentToProviderGenericInfoAnswerFragment(
            question = element.title.orEmpty(),
            answer = if (StringUtils.isNotEmpty(element.description)) element.description!! else "",
        )
        Navigation.findNavController(binding.root).navigate(action)

    }

    /**
     * "url" opens the in-app webview under the category title, and "url_pdf" hands the value to
     * any ACTION_VIEW handler. Any other type, null included, shows the value as answer text under
     * the category title.
     */
    override fun onLinkClicked(type: String?, value: String?) {
        when (type) {
            "url" -> {
                val intent = Intent(activity, MarketplaceWebviewActivity::class.java)
                intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG", category.title)
                intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", value)
                startActivity(intent)
            }

            "url_pdf" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
                startActivity(intent)
            }

            else -> {
                val title = if (StringUtils.isNotEmpty(category.title)) category.title!! else ""
                val action =
                    BaseMarketplaceProductDetailFragmentDirections.actionBaseMarketplaceProductDetailFragmentToProviderGenericInfoAnswerFragment(
                        question = title,
                        answer = value.orEmpty()
                    )
                Navigation.findNavController(this.binding.root).navigate(action)
            }
        }
    }

    /**
     * Null or unrecognised types fall through with no action. For the link and form routes, a null
     * value is passed on as an empty string.
     */
    override fun onButtonClicked(type: String?, value: String?) {
        when (type) {
            "native" -> {
                // createIntent may return null, in which case nothing is started.
                val intent = MarketplaceIntents.createIntent(value)
                intent?.let { startActivity(it) }
            }

            "link" -> openWebPage(value.orEmpty())
            "link_external" -> openExternalUrl(value.orEmpty())
            "form" -> presenter.openForm(url = value.orEmpty(), isInternal = true)
            "form_external" -> presenter.openForm(url = value.orEmpty(), isInternal = false)
        }
    }

    /**
     * Each new product replaces the stored one, and the parser view is rebound with it.
     */
    private fun applyProductInfo(responseInfo: MarketplaceV2ProductInfoResponse) {
        this.product = responseInfo
        binding.parserView.bind(this.product)

    }

    /**
     * Called by the parser, so the support menu item appears only once the content supplies
     * support text.
     */
    override fun setSupportText(defaultQuestion: String?) {
        setHasOptionsMenu(true)
        this.defaultQuestion = defaultQuestion.orEmpty()
    }

    override fun setToolbarTitle(title: String?) {
        (activity as? BaseViewModelActivity<*>)?.setTitleOnToolbar(title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.support_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The support item is reported as handled even when there is no context to open the chat with.
     * Returning false for any other item leaves it to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.support_menu) {
            context?.let {
                HelpChatActivity.start(it)
            }
            true
        } else {
            false
        }
    }
}
