/*
 * Shows the picture held in PictureData.pictureBytes and lets the user accept or reject it,
 * reporting the choice as this activity's result. onCreate inflates the layout, passes the binding
 * to the base class, then setupViews decodes the bytes and wires both buttons. Each button sets
 * its result code and finishes. The bytes must be stored before this activity starts, because they
 * are read in onCreate.
 */
package com.dravono.bnext.architecture.views.activities.common

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PictureData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TextPairBinding2
import imaging.decodeBitmap

@AndroidEntryPoint
class ReviewPictureActivity : ReviewPictureActivityBase<EmptyInjectableViewModel>() {

    /**
     * Created lazily on first access; the presenter getter only returns it.
     */
    private val viewModel by viewModels<EmptyInjectableViewModel>()
    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    lateinit var binding: TextPairBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_picture)
        // binding must be assigned before setupViews, which reads it.
        setBinding(binding)
        setupViews()
    }

    private fun setupViews() {
        // Runs on every onCreate, so a recreated activity decodes the same shared bytes again.
        val image = decodeBitmap(PictureData.pictureBytes)
        binding.pictureImageView.setImageBitmap(image)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // TakePictureActivity.onReviewResult forwards this code as its own result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onCancelClick(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
