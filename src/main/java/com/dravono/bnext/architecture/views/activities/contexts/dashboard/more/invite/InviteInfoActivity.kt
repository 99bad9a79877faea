/*
 * Builds in code a toolbar over a scrolling column, then fills the column from the view model. It
 * collects referralInfo while the screen is started and requests the user's referral info by
 * idApi. Each emission clears the column and adds the description, then each FAQ's question
 * followed by its answer. Each answer stays hidden until its question is tapped.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.navigation.DimensionUtils
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ReferralInfoData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.InviteInfoActivityViewModel
import com.google.android.material.appbar.MaterialToolbar

/**
 * How the invitation programme works: its description and its frequent questions, each answer
 * shown when its question is tapped.
 */
class InviteInfoActivity : HiltInviteInfoActivity<InviteInfoActivityViewModel>() {

    private val viewModel: InviteInfoActivityViewModel by viewModels()

    override val presenter: InviteInfoActivityViewModel
        get() = viewModel

    /**
     * Set in onCreate before collection starts, so bind() always finds it initialized.
     */
    private lateinit var content: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = MaterialToolbar(this).apply {
            title = getString(R.string.activity_invite_info_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { finish() }
        }
        // 16 dp converted to pixels for the device's density; it is used on all four sides of the
        // column.
        val padding = DimensionUtils.scaleDpToPixels(16f).toInt()
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(NestedScrollView(this@InviteInfoActivity).apply { addView(content) })
        })

        // launchWhenStarted holds collection back while the activity is stopped, so views are only
        // touched when the screen is started.
        lifecycleScope.launchWhenStarted {
            presenter.referralInfo.collect { bind(it) }
        }
        presenter.getReferralInfo(UserData.INSTANCE.idApi)
    }

    private fun bind(info: ReferralInfoData) {
        // Clearing first means a later emission replaces the content instead of adding a second
        // copy below the first.
        content.removeAllViews()
        content.addView(text(info.description, R.style.BnextUiToolkitText_Body_S))
        info.faqs.forEach { faq ->
            val answer = text(faq.answer, R.style.BnextUiToolkitText_Body_S).apply { visibility = View.GONE }
            content.addView(text(faq.question, R.style.BnextUiToolkitText_Header_XS).apply {
                // Each listener captures its own answer view and toggles only that one. For
                // example, tapping the second question twice shows and then hides the second
                // answer, while the others stay as they were.
                setOnClickListener { answer.visibility = if (answer.visibility == View.GONE) View.VISIBLE else View.GONE }
            })
            content.addView(answer)
        }
    }

    /**
     * Shared builder: it applies the text appearance and adds 8 dp above and below, which spaces
     * the entries apart.
     */
    private fun text(value: String, style: Int) = TextView(this).apply {
        setTextAppearance(style)
        text = value
        val padding = DimensionUtils.scaleDpToPixels(8f).toInt()
        setPadding(0, padding, 0, padding)
    }
}
