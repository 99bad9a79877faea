/*
 * Shows the secure purchase overlay, with a fixed table of five benefits and two links. Each
 * benefit pairs a small icon with a label and a detail string. The help link opens
 * InsuredPurchasesHelpFragment as a dialog, passing the same response data on unchanged. The
 * policy link starts the in-app web view activity with the policy URL and a horizontal transition.
 * The data comes only from newInstance, and the views are filled in onViewCreated once binding has
 * been set by getInflatedView.
 */
package com.dravono.bnext.ralmetec.cards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import app.config.AppConstants
import databinding.FragmentInsuredPurchasesDialogBinding
import extensions.putTransition
import listitem.BnextListItemModel
import app.hilt.dashboard.HiltDashboardCardsOverlay

class SecurePurchaseFragment : HiltDashboardCardsOverlay() {

    /**
     * Set only by newInstance and forwarded as is to the help overlay and the web view intent.
     */
    private var purchasesData: InsuredPurchasesDataResponse? = null

    private var binding by viewBinding<FragmentInsuredPurchasesDialogBinding>()

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentInsuredPurchasesDialogBinding.inflate(inflater, parent, false)

        return binding.root
    }

    override fun getTitle(): String = getString(R.string.prompt_secure_purchase_title)

    override fun getMenuRes(): Int? = null

    /**
     * This runs after getInflatedView has assigned binding, which setView depends on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    private fun setView() {
        setupBenefits()
        setListeners()
    }

    /**
     * The benefits are built in code, and list order is display order. All five share LeftHidden
     * and IconSmall; only the drawable, label and detail differ.
     */
    private fun setupBenefits() {
        binding.benefitsTable.setItems(
            arrayListOf(
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_secure_purchases),
                    textType = BnextListItem.TextType.TextLabelDetailStyled(
                        getString(R.string.prompt_protected_purchase_online),
                        getString(R.string.prompt_protected_purchase_online_detail)
                    )
                ),
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_coins),
                    textType = BnextListItem.TextType.TextLabelDetailStyled(
                        getString(R.string.prompt_best_price),
                        getString(R.string.prompt_best_price_detail)
                    )
                ),
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_protected_purchase),
                    textType = BnextListItem.TextType.TextLabelDetailStyled(
                        getString(R.string.prompt_protect_purchase),
                        getString(R.string.prompt_protect_purchase_detail)
                    )
                ),
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_cancel_money),
                    textType = BnextListItem.TextType.TextLabelDetailStyled(
                        getString(R.string.prompt_cancel_purchase),
                        getString(R.string.prompt_cancel_purchase_detail)
                    )
                ),
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_phone),
                    textType = BnextListItem.TextType.TextLabelDetailStyled(
                        getString(R.string.prompt_phone_stolen),
                        getString(R.string.prompt_phone_stolen_detail)
                    )
                )
            )
        )

    }

    private fun setListeners() {
        binding.helpLink.setOnClickListener {
            // A new help fragment is created on every tap and shown only while this fragment has
            // an activity; when detached, the tap is dropped.
            InsuredPurchasesHelpFragment.newInstance(purchasesData).also { dialog ->
                activity?.let { activity ->
                    dialog.show(activity.supportFragmentManager, SecurePurchaseFragment::class.simpleName)
                }
            }
        }

        binding.policyLink.setOnClickListener {
            purchasesData?.policyUrl
            Intent(activity, BnextWebviewActivity::class.java).apply {
                // The URL goes under a literal key; a null policyUrl is still put, and the
                // activity starts regardless.
                putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", purchasesData?.policyUrl)
                // The transition argument name and its horizontal value both come from
                // AppConstants.
                putTransition(AppConstants.TransitionArgName.TRANSITION_ANIMATION.value, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
            }.also {
                startActivity(it)
            }
        }
    }

    companion object {

        /**
         * Mirrors the help overlay's factory: the data is assigned after construction and is not
         * placed in the arguments bundle.
         */
        fun newInstance(insuredPurchasesData: InsuredPurchasesDataResponse?) =
            SecurePurchaseFragment().also {
                it.purchasesData = insuredPurchasesData
            }
    }
}
