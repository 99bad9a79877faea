/*
 * Builds in code a toolbar over a scrolling column. The column holds the body text, then a pending
 * section and a completed section, filled from the ReferralsData.Users extra. An absent extra
 * gives an empty Users, and an empty list adds no section at all, title included. Each invited
 * person gets a name line and, when there is one, a detail line with the reward and status.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import app.navigation.CurrencyFormatter
import app.navigation.DimensionUtils
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ReferralsData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.google.android.material.appbar.MaterialToolbar

/**
 * The user's invitations: the explanation given under "body_key", then the invited people under
 * "contacts_key", pending first, each with its reward and status.
 */
class InviteListActivity : HiltInviteListActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelableExtra without a class argument is deprecated on newer API levels; the
        // warning is suppressed here.
        @Suppress("DEPRECATION")
        val users = intent.getParcelableExtra<ReferralsData.Users>(CONTACTS_KEY) ?: ReferralsData.Users()

        val padding = DimensionUtils.scaleDpToPixels(16f).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // A missing body gives an empty first line instead of null text.
            addView(text(intent.getStringExtra(BODY_KEY).orEmpty(), R.style.BnextUiToolkitText_Body_S))
            addSection(this, getString(R.string.activity_invite_list_pending_title), users.pending)
            addSection(this, getString(R.string.activity_invite_list_completed_title), users.completed)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(MaterialToolbar(this@InviteListActivity).apply {
                title = getString(R.string.activity_invite_invitations_label)
                setNavigationIcon(R.drawable.ic_close)
                setNavigationOnClickListener { finish() }
            })
            addView(NestedScrollView(this@InviteListActivity).apply { addView(content) })
        })
    }

    /**
     * Appends straight into the given column; the pending section comes first because it is called
     * first.
     */
    private fun addSection(content: LinearLayout, title: String, users: List<ReferralsData.Users.User>) {
        if (users.isEmpty()) return
        content.addView(text(title, R.style.BnextUiToolkitText_Header_XS))
        users.forEach { user ->
            content.addView(text("${user.firstName} ${user.lastName}".trim(), R.style.BnextUiToolkitText_Body_S))
            // The reward is formatted only when amountReferral is not blank. A formatted reward
            // with status "Pending" gives the amount, then " · ", then "Pending". A blank status
            // leaves only the amount.
            val amount = user.amountReferral
            val detail = listOf(
                if (amount.isNotBlank()) CurrencyFormatter.format(amount.amount, amount.currency) else "",
                user.infoStatus
            ).filter { it.isNotBlank() }.joinToString(" · ")
            // Blank when both parts were blank, so no empty line is added for that person.
            if (detail.isNotBlank()) content.addView(text(detail, R.style.BnextUiToolkitText_Detail_S))
        }
    }

    /**
     * Same builder as the one in InviteInfoActivity: text appearance plus 8 dp of padding above
     * and below.
     */
    private fun text(value: String, style: Int) = TextView(this).apply {
        setTextAppearance(style)
        text = value
        val padding = DimensionUtils.scaleDpToPixels(8f).toInt()
        setPadding(0, padding, 0, padding)
    }

    companion object {
        const val BODY_KEY = "body_key"
        const val CONTACTS_KEY = "contacts_key"
    }
}
