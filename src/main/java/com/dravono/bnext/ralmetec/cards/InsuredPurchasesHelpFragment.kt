/*
 * Shows a help overlay for insured purchases: the contact email, the contact phone formatted for
 * Spain, three prompts listing the data the user must provide, and the policy number. All values
 * come from the response handed to newInstance and are written into the views in onViewCreated.
 * Tapping the email or phone text passes the raw value to IntentHelper's sendEmail or dialPhone,
 * but only when that value is non-empty.
 */
package com.dravono.bnext.ralmetec.cards

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse
import com.dravono.bnext.extensions.viewBinding
import databinding.FragmentInsuredPurchasesHelpDialogBinding
import app.navigation.IntentHelper
import app.hilt.dashboard.HiltDashboardCardOverlay

class InsuredPurchasesHelpFragment : HiltDashboardCardOverlay() {

    /**
     * Set only by newInstance; when null the texts stay blank and taps do nothing.
     */
    private var purchasesData: InsuredPurchasesDataResponse? = null

    private var binding by viewBinding<FragmentInsuredPurchasesHelpDialogBinding>()

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentInsuredPurchasesHelpDialogBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun getTitle(): String = getString(R.string.menu_title_help)

    override fun getMenuRes(): Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setListeners()
    }

    private fun setView() {
        binding.bodyText.text = purchasesData?.contactEmail
        // Formatting uses the ES region; the listener dials the unformatted contactPhone, not this
        // text.
        binding.detailText.text = PhoneNumberUtils.formatNumber(purchasesData?.contactPhone, "ES")
        // The three prompts are joined in code, each on its own line and indented by four spaces.
        binding.headerText.text = "    ${getString(R.string.prompt_required_data_name_last_name)}\n    ${getString(R.string.prompt_required_data_dni)}\n    ${getString(R.string.prompt_required_last_digits_card)}"
        binding.footerText.text = "    ${getString(R.string.prompt_policy_number, purchasesData?.policyNumber)}"
    }

    private fun setListeners() {
        binding.bodyText.setOnClickListener {
            // The == true test folds null data, a null email and an empty email into the same
            // skip.
            if (purchasesData?.contactEmail?.isNotEmpty() == true) {
                // The subject line embeds the policy number through the
                // prompt_issue_policy_subject format.
                IntentHelper.sendEmail(context, purchasesData?.contactEmail, getString(R.string.prompt_issue_policy_subject, purchasesData?.policyNumber))
            }
        }

        binding.detailText.setOnClickListener {
            if (purchasesData?.contactPhone?.isNotEmpty() == true) {
                IntentHelper.dialPhone(context, purchasesData?.contactPhone)
            }
        }
    }

    companion object {

        /**
         * The data is assigned after construction, so the overlay shows content only when it is
         * built through this factory.
         */
        fun newInstance(insuredPurchasesData: InsuredPurchasesDataResponse?) =
            InsuredPurchasesHelpFragment().also {
                it.purchasesData = insuredPurchasesData
            }
    }

}
