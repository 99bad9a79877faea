package com.dravono.bnext.accountusage.faqs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.bnext.R
import hilt.accountusage.HiltAccountUsageFaqsFragment

/**
 * Sheet opened from the account usage screen's info item: why the usage is asked and how to change
 * it, as a description and its questions with their answers.
 */
class AccountUsageFaqsFragment : HiltAccountUsageFaqsFragment() {

    override fun getTitle(): String = getString(R.string.fragment_account_usage_faqs_title)

    override fun getMenuRes(): Int? = null

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val context = inflater.context
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(context).apply { setText(R.string.fragment_account_usage_faqs_description) })
        FAQS.forEach { (question, answer) ->
            content.addView(TextView(context).apply { setText(question); setTypeface(typeface, Typeface.BOLD) })
            content.addView(TextView(context).apply { setText(answer) })
        }
        return content
    }

    companion object {
        const val TAG = "AccountUsageFaqsFragment"

        /** Question and answer of each FAQ, in the order shown. */
        private val FAQS = listOf(
            R.string.fragment_account_usage_faqs_why_question to R.string.fragment_account_usage_faqs_why_answer,
            R.string.fragment_account_usage_faqs_change_question to R.string.fragment_account_usage_faqs_change_answer
        )
    }
}
