/*
 * Builds a product page screen entirely in code and fills it from the presenter's productPage
 * StateFlow. onCreate creates the views, starts the collector and asks for a load only when no
 * page is held yet. bind then rebuilds the image, the section list and the bottom button from each
 * page emitted. The result is set to RESULT_OK before anything loads, so however the screen is
 * closed, the caller sees OK. Links from banners and from the bottom button open through an
 * ACTION_VIEW intent.
 */
package com.dravono.bnext.productpage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.navigation.DimensionUtils
import app.date.ImageLoader
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ProductPageData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.ui_toolkit.content.table.LanteVik
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * Product page of one offer: image and title, the page's sections (headers, text, tables,
 * banners, terms) and a button that opens the offer's link. Extras: the ProductType under
 * PRODUCT_TYPE_KEY and the product id under PRODUCT_ID_KEY.
 */
class ProductPageNavHostActivity : GraphViewModelActivity<ProductPageNavHostActivityViewModel>() {

    private val viewModel: ProductPageNavHostActivityViewModel by viewModels()

    override val presenter: ProductPageNavHostActivityViewModel
        get() = viewModel

    private lateinit var toolbar: MaterialToolbar
    private lateinit var image: ImageView
    private lateinit var content: LinearLayout
    private lateinit var button: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createView())
        setResult(Activity.RESULT_OK)

        lifecycleScope.launchWhenStarted {
            presenter.productPage.collect { page -> page?.let { bind(it) } }
        }
        // After recreation, the retained presenter still holds the page, so the collector rebinds
        // it and no second request is made.
        if (presenter.productPage.value == null) {
            @Suppress("DEPRECATION")
            val type = intent.getSerializableExtra(PRODUCT_TYPE_KEY) as? ProductType ?: ProductType.LOYALTY
            // A type extra that is missing or not a ProductType falls back to LOYALTY, and a
            // missing product id becomes an empty string. The user id comes from the UserData
            // singleton.
            presenter.loadProduct(type, UserData.INSTANCE.idApi, intent.getStringExtra(PRODUCT_ID_KEY).orEmpty())
        }
    }

    private fun createView(): View {
        // One 16 dp padding, converted to pixels, is used for the content's sides and for the
        // bottom button's margins, with half of it above the button.
        val padding = DimensionUtils.intDpToPixels(16).toInt()
        toolbar = MaterialToolbar(this).apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { finish() }
        }
        image = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtils.intDpToPixels(180).toInt())
        }
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // Hidden until bind finds a button URL.
        button = MaterialButton(this).apply { visibility = View.GONE }
        val scrolled = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image)
            addView(content)
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Height 0 with weight 1 makes the scroll area take all the height left between the
            // toolbar and the button, keeping the button pinned at the bottom.
            addView(NestedScrollView(this@ProductPageNavHostActivity).apply { addView(scrolled) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(padding, padding / 2, padding, padding)
            })
        }
    }

    private fun bind(page: ProductPageData) {
        toolbar.title = page.toolbarData.title
        toolbar.subtitle = page.toolbarData.subtitle
        // A blank image URL hides the header image; otherwise ImageLoader draws it.
        if (page.toolbarData.imageUrl.isBlank()) image.visibility = View.GONE
        else ImageLoader.loadBackground(image, page.toolbarData.imageUrl)

        // Cleared first because bind runs on every emission. Without this, a rebind would append a
        // second copy of every section.
        content.removeAllViews()
        // Sections are added in list order. Headers, body text and terms differ only in text
        // style, tables go into a LanteVik, and banners add a title and a description.
        page.productData.forEach { section ->
            when (section) {
                is ProductPageData.ProductData.Header -> content.addView(text(section.header, R.style.BnextUiToolkitText_Header_XS))
                is ProductPageData.ProductData.Body -> content.addView(text(section.body, R.style.BnextUiToolkitText_Body_S))
                is ProductPageData.ProductData.Terms -> content.addView(text(section.terms, R.style.BnextUiToolkitText_Detail_S))
                is ProductPageData.ProductData.Table -> content.addView(LanteVik(this).apply { setItems(section.items) })
                is ProductPageData.ProductData.Banner -> {
                    content.addView(text(section.bannerTitle, R.style.BnextUiToolkitText_Header_XS))
                    content.addView(text(section.bannerDescription, R.style.BnextUiToolkitText_Body_S))
                    // The banner's borderless button is added only when it has a link.
                    if (section.bannerButtonDeeplink.isNotBlank()) {
                        content.addView(MaterialButton(this, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
                            text = section.bannerButtonCaption
                            setOnClickListener { openUrl(section.bannerButtonDeeplink) }
                        })
                    }
                }
            }
        }

        val buttonData = page.buttonData
        // A blank URL hides the bottom button, so a page without a link shows no button even if it
        // has a caption.
        if (buttonData.buttonUrl.isBlank()) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.text = buttonData.buttonCaption
            button.setOnClickListener { openUrl(buttonData.buttonUrl) }
        }
    }

    private fun text(value: String, style: Int): TextView = TextView(this).apply {
        setTextAppearance(style)
        text = value
        // Each text view gets 8 dp above and below, which spaces consecutive sections apart.
        setPadding(0, DimensionUtils.intDpToPixels(8).toInt(), 0, DimensionUtils.intDpToPixels(8).toInt())
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        const val PRODUCT_TYPE_KEY = "product_page_fragment_product_type_key"
        const val PRODUCT_ID_KEY = "product_page_fragment_product_id_key"
    }
}
