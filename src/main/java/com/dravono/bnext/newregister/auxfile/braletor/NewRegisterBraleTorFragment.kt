/*
 * Shows a review screen for a file picked earlier in a register flow, whose URI is held in an
 * activity-scoped RegisterFlowViewModel shared with the other steps. onViewCreated sets up the
 * billSent collector, toolbar, file table and send button, in that order, once the shared model is
 * fetched. Sending passes the file name, a fixed bill type and the file's bytes to the fragment's
 * own presenter. When billSent emits true, the pending validation screen opens in a cleared task.
 * Deleting clears the shared URI and leaves through the back path.
 */
package com.dravono.bnext.newregister.auxfile.braletor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import newregister.braletor.NewRegisterBraleTorBaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity as BaseActivity
import com.dravono.bnext.newregister.auxfile.braletor.presenter.NewRegisterBraleTorFragmentViewModel
import com.dravono.bnext.newregister.pendingidvalidation.PendingIdValidationActivity
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import app.databinding.FragmentNewRegisterBraleTorBindingBase
import listitem.BnextListItemModel
import app.config.FormConstants
import xj.RegisterFlowViewModel
import app.ui.tableheader.LanteVikHeader
import app.navigation.AmountFormatter
import utils.FileUtils
import app.date.ViewUtils

class NewRegisterBraleTorFragment : NewRegisterBraleTorBaseFragment<NewRegisterBraleTorFragmentViewModel>() {

    // region Custom

    override val presenter: NewRegisterBraleTorFragmentViewModel by viewModels()

    private lateinit var binding: FragmentNewRegisterBraleTorBindingBase

    /**
     * Fetched from the activity's ViewModelProvider in onViewCreated, so it is the same instance
     * other steps in this activity see; it must not be read before that call.
     */
    private lateinit var viewModel: RegisterFlowViewModel
    private var fileDeleted = false

    // endregion

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewRegisterBraleTorBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled so a system back press reaches onBackPressed below.
        backPressedCallback.isEnabled = true
        viewModel = ViewModelProvider(requireActivity()).get(RegisterFlowViewModel::class.java)

        setCollectors()
        setToolbar()
        setupTable()
        setupSendButton()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Disabled before forwarding to the activity, otherwise the activity's back dispatch would
        // hit this callback again instead of leaving the fragment.
        backPressedCallback.isEnabled = false
        activity?.onBackPressed()
    }

    // endregion

    // region Configuration

    private fun setToolbar() {
        with(binding.toolbar) {
            setTitle(getString(R.string.fragment_new_register_review_aux_file_title))
            showBackButton()
            setNavigationOnClickListener { onToolbarNavigationClick(it) }
        }
    }

    private fun onToolbarNavigationClick(view: View) = onBackPressed()

    private fun setupTable() {
        val context = context ?: return
        // With no file in the shared model the table is left empty.
        val fileUri = viewModel.fileUri() ?: return

        val fileSizeBytes = FileUtils.fileSize(context, fileUri)
        // Divides the byte count by 1,000,000 to give megabytes, then rounds to two decimal places
        // for the size label.
        val fileSizeFormatted = AmountFormatter.round(fileSizeBytes / 1000000, 2)
        val fileName = FileUtils.fileName(context, fileUri)

        val headerTable = LanteVikHeader(getString(R.string.fragment_new_register_review_aux_file_file_header_text))

        val item = BnextListItem.IconType.IconSmall(R.drawable.ic_document)
        val text = BnextListItem.TextType.TextLabelDetailStyled(
            label = fileName,
            detail = getString(R.string.fragment_new_register_review_aux_file_file_size_text, fileSizeFormatted)
        )
        // The delete icon on the file row is the only way to remove the file from this screen.
        val right = BnextListItem.RightType.RightIcon(R.drawable.ic_component_settings_item_delete, null) { v -> onDeleteClicked(v) }

        val fileSizeItem = BnextListItemModel(
            iconType = item,
            textType = text,
            rightType = right
        )
        // The table holds exactly two rows: the header, then the single file row.
        binding.table.setItems(listOf(headerTable, fileSizeItem))
    }

    private fun onDeleteClicked(view: View) {
        // Clearing the URI in the shared model means the previous step sees no selected file after
        // going back.
        viewModel.setFileUri(null)
        fileDeleted = true
        onBackPressed()
    }

    private fun setupSendButton() {
        val context = context ?: return
        val fileUri = viewModel.fileUri()
        if (fileUri == null) {
            ViewUtils.hide(binding.sendButton)
            return
        }
        // If the file cannot be read, the button is hidden rather than left to send nothing.
        val fileName = FileUtils.fileName(context, fileUri)
        val fileBytes = FileUtils.readBytes(context, fileUri)
        if (fileBytes == null) {
            ViewUtils.hide(binding.sendButton)
            return
        }
        // The name and bytes are read once here and captured by the listener, so a tap sends the
        // content as it was when the view was created.
        binding.sendButton.setOnClickListener { sendFile(fileName, fileBytes) }
    }

    private fun sendFile(fileName: String, fileBytes: ByteArray) {
        // The bill type is sent as the enum constant's name string.
        presenter.sendBill(fileName, FormConstants.BillType.BILL.name, fileBytes)
    }

    private fun setCollectors() {
        // Each true value from the presenter's billSent flow opens the pending validation screen
        // and clears the task, so this step and the rest of the register flow are removed from the
        // back stack.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            this@NewRegisterBraleTorFragment.presenter.billSent.collect {
                if (it) {
                    val intent = Intent(context, PendingIdValidationActivity::class.java).apply {
                        putExtra("SHOW_AUX_STATUS_ARG", true)
                        // The document type comes from the shared flow model, not from this
                        // fragment's presenter.
                        putExtra("DOCUMENT_TYPE_ARG", viewModel.documentType())
                        putExtra("DOCUMENT_STATUS_ARG", "PENDING")
                    }
                    (activity as BaseActivity<*>).startActivityClearTask(intent)
                }
            }
        }
    }

    // endregion
}
