/*
 * Shows a tree of help and support entries as a stack of fragments inside one activity. The tree
 * comes from intent extras or, when none apply, from the view model, whose non-empty lists reach
 * showImageNodes through the collector. showNodes pushes one fragment per level and keeps the
 * title, the anchor and currentData in step; onBackPressed pops levels and restores the first
 * screen's look. A leaf entry opens HelpSupportDescriptionActivity with request code 1002, and
 * onActivityResult may then close this screen too.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ActivityHelpSupportBinding
import app.helpsupport.HelpSupportFragment
import app.helpsupport.HelpSupportImagesFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.HelpSupportDescriptionData
import com.dravono.bnext.architecture.models.local.SupportData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.SupportResponse
import com.dravono.bnext.architecture.presenters.HelpSupportActivityViewModel
import kotlinx.coroutines.launch
import dialogs.DialogBuilder

class HelpSupportActivity : HiltHelpSupportActivity<HelpSupportActivityViewModel>() {

    companion object

    private lateinit var binding: ActivityHelpSupportBinding
    private val viewModel: HelpSupportActivityViewModel by viewModels()
    /**
     * List last given to showImageNodes; showNodes compares against it to tell that call apart
     * from calls that pass other lists.
     */
    private var nodes: ArrayList<SupportResponse.SupportResponseData>? = null
    /**
     * Replaced by every showNodes call, so it always holds the list of the level pushed last; only
     * this class can assign it.
     */
    var currentData: ArrayList<SupportResponse.SupportResponseData>? = null
        private set
    /**
     * Makes showNodes change the toolbar title once per descent; onBackPressed clears it on return
     * to the first screen.
     */
    private var toolbarTitleSet = false

    override val presenter
        get() = viewModel

    private fun setCollectors() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts from scratch each time the activity is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.supportData.collect { list ->
                    if (list.isNotEmpty()) {
                        showImageNodes(list)
                    }
                }
            }
        }
    }

    /**
     * Set when the image list is shown; the next plain-list push then swaps the header text once
     * and clears it.
     */
    private var titleChangePending = false

    private fun showImageNodes(i: ArrayList<SupportResponse.SupportResponseData>) {
        nodes = i
        val title = getString(R.string.activity_help_support_image_title)
        showNodes(i, title)
    }

    /**
     * The equals check compares list contents, so a list equal to nodes never changes the toolbar
     * title.
     */
    fun showNodes(data: ArrayList<SupportResponse.SupportResponseData>, title: String) {
        currentData = data
        // For example, from the image root, a call with a child list sets the toolbar to that
        // title, and deeper calls leave it alone until the flag is cleared.
        if (!toolbarTitleSet && data != nodes) {
            setTitleOnToolbar(title)
            toolbarTitleSet = true
        }
        // The first level is shown as the image list, deeper levels as the plain list
        if (showRootList) {
            showRootList = false
            titleChangePending = true
            binding.anchor.visibility = View.INVISIBLE
            binding.title.text = getString(R.string.activity_help_support_image_title)
            supportFragmentManager.beginTransaction().add(
                R.id.activity_help_support_container, HelpSupportImagesFragment()
            ).addToBackStack(null).commit()
        } else {
            if (titleChangePending) {
                titleChangePending = false
                binding.title.text = getString(R.string.activity_help_support_title)
            }
            binding.anchor.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().add(
                R.id.activity_help_support_container, HelpSupportFragment()
            ).addToBackStack(null).commit()
        }
    }

    /**
     * Stays -1 unless the movement-data extra supplies an index into SupportData.list.
     */
    private var movementDataIndex = -1
    private var fetchFromServer = true
    private var textToAppend = ""
    private var pendingText = ""
    var selectedText = ""
    /**
     * True only until the first push, so at most one image fragment sits at the bottom of the
     * stack.
     */
    private var showRootList = true

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 1002 is the request code openDescription uses, so this handles only description results.
        if ((resultCode == Activity.RESULT_OK) and (requestCode == 1002)) {
            // An OK result with this flag set closes the help screen as well.
            if (intent!!.getBooleanExtra("USER_INPUT_SCREEN_BUNDLE_ERROR_TYPE_TAG", false)) {
                finish()
            }
        }
    }

    override fun onAuthenticationError() {
        DialogBuilder.Dialog(this)
    }

    override fun onBackPressed() {
        when {
            // popBackStack is asynchronous, so the count read afterwards still includes the entry
            // being popped.
            supportFragmentManager.backStackEntryCount > 1 -> {
                supportFragmentManager.popBackStack()
                // A count of 2 means the stack is going back to its first entry, so the image-list
                // header, toolbar title and hidden anchor are restored and the next descent may
                // set the title again.
                if (supportFragmentManager.backStackEntryCount == 2) {
                    val title = getString(R.string.activity_help_support_toolbar)
                    setTitleOnToolbar(title)
                    toolbarTitleSet = false
                    titleChangePending = true
                    binding.anchor.visibility = View.INVISIBLE
                    binding.title.text = getString(R.string.activity_help_support_image_title)
                }
            }
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_support)
        displayHomeButton()
        setBinding(binding)
        setTitleOnToolbar(
            getString(R.string.activity_help_support_toolbar)
        )
        // At most one branch runs, checked in this order; with none of these keys the list is
        // fetched from the server.
        intent?.extras?.apply {
            when {
                containsKey("HELP_SUPPORT_SCREEN_BUNDLE_PASSED_THOUGH_INTENT_TAG") -> {
                    val storedNodes = getParcelableArrayList<SupportResponse.SupportResponseData>(
                        "HELP_SUPPORT_SCREEN_BUNDLE_PASSED_THOUGH_INTENT_TAG"
                    )
                    // Passed nodes skip the image root: showRootList is false, so they appear at
                    // once as a plain list with the swapped header.
                    storedNodes?.apply {
                        fetchFromServer = false
                        showRootList = false
                        titleChangePending = true
                        showImageNodes(this)
                    }
                }
                containsKey("HELP_SUPPORT_SCREEN_BUNDLE_USE_MOVEMENT_DATA_TAG") -> {
                    showRootList = false
                    titleChangePending = true
                    movementDataIndex =
                        getInt("HELP_SUPPORT_SCREEN_BUNDLE_USE_MOVEMENT_DATA_TAG", 0)
                    textToAppend = getString("HELP_SUPPORT_SCREEN_BUNDLE_TEXT_TO_APPEND_TAG", "")
                    // An index at or past the end of SupportData.list gives null, which ends up in
                    // the leaf branch below.
                    val data = when {
                        (SupportData.list.size > movementDataIndex) -> {
                            SupportData.list[movementDataIndex]
                        }
                        else -> {
                            null
                        }
                    }
                    selectedText = data?.text ?: ""
                    // A leaf entry opens its description directly instead of a list
                    if (data?.nodes == null || data.nodes?.isEmpty() == true) {
                        // The description is started first, then this activity finishes, so
                        // nothing is left for onActivityResult to receive.
                        data?.apply { openDescription(this) }
                        finish()
                    } else {
                        nodes = data.nodes ?: arrayListOf()
                        nodes?.apply {
                            showImageNodes(this)
                            // Any valid index stops the server fetch, so the local subtree is the
                            // only data shown.
                            fetchFromServer = (movementDataIndex == -1)
                        }
                    }
                }
                containsKey("HELP_SUPPORT_SCREEN_BUNDLE_REGISTER_TAG") or
                        containsKey("HELP_SUPPORT_SCREEN_BUNDLE_CARDS_TAG") -> {
                    fetchFromServer = false
                    // These keys show the whole local SupportData.list as the image root, with no
                    // fetch.
                    showRootList = true
                    titleChangePending = true
                    showImageNodes(SupportData.list)
                }
            }
        }
        if (fetchFromServer) {
            // The category falls back to "general" both when the extra is missing and when there
            // are no extras at all.
            val category = intent.extras?.getString("category", "general") ?: "general"
            val userId = UserData.INSTANCE.idApi
            presenter.loadSupportData(userId, category)
        }
        // Collectors start after the intent branches, so a list fetched from the server is pushed
        // on top of any level already added.
        setCollectors()
    }

    /**
     * Sends the entry's fields together with selectedText, the label of the entry chosen in
     * onCreate, so the next screen shows both.
     */
    fun openDescription(data: SupportResponse.SupportResponseData) {
        val intent = Intent(
            this, HelpSupportDescriptionActivity::class.java
        )
        intent.putExtra(
            "USER_INPUT_SCREEN_BUNDLE_TITLE_TAG", data.let {
                HelpSupportDescriptionData(
                    it.id,
                    selectedText,
                    it.text,
                    it.icon,
                    it.description,
                    it.buttonWebUrl,
                    it.buttonWebLabel,
                    it.buttonDeeplinkingUrl,
                    it.buttonDeeplinkingLabel,
                    it.addYesNoQuestion
                )
            }
        )
        intent.putExtra("USER_INPUT_SCREEN_BUNDLE_TEXT_TO_APPEND_TAG", textToAppend)
        // Needs an action bar; the toolbar title of the current level goes along with the entry.
        intent.putExtra("USER_INPUT_SCREEN_BUNDLE_INTERCOM_TAG", supportActionBar!!.title)
        startActivityForResult(intent, 1002)
    }

}
