/*
 * Shows the screen telling the user that ViaCash can't be used. Its inner title, body and primary
 * button come from notAllowedScreenInfoData on the activity-scoped ViaCashViewModel. Dismissing
 * and the tertiary button both finish the host activity. The primary button first opens the link
 * described by the screen info, then finishes the activity.
 */
package com.dravono.bnext.viacash.healthcheck

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import navigation.ExternalLinkHandler
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.viacash.viewmodel.ViaCashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViaCashNotAllowedFragment : Hilt_ViaCashNotAllowedFragment() {
    private lateinit var viewModel: ViaCashViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this screen reads the same ViaCashViewModel the activity
        // filled. The getters below throw if they run before this line (the base's onViewCreated calls them).
        viewModel = ViewModelProvider(requireActivity()).get(ViaCashViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Closing this screen also ends the host activity, not just the fragment.
     */
    override fun dismiss() {
        super.dismiss()
        activity?.finish()
    }

    override fun getImageDrawable(): Drawable? {
        // Returns null while the fragment has no context attached.
        return context?.let { ContextCompat.getDrawable(it, R.drawable.img_under_age) }
    }

    override fun getTitle(): String {
        return getString(R.string.fragment_via_cash_not_allowed_title)
    }

    override fun getInnerTitleText(): String {
        return viewModel.notAllowedScreenInfoData.mainTitle
    }

    override fun getBodyText(): String {
        return viewModel.notAllowedScreenInfoData.text
    }

    override fun getMenuRes(): Int? {
        return null
    }

    override fun getPrimaryButtonText(): String {
        return viewModel.notAllowedScreenInfoData.buttonInformation.caption
    }

    override fun getPrimaryButtonListener(): View.OnClickListener {
        return View.OnClickListener {
            // The activity is read once into a local so the type check can smart-cast it. If the
            // host isn't a BaseViewModelActivity, the tap does nothing at all.
            val activity = activity
            if (activity is BaseViewModelActivity<*>) {
                // Both the link type and the URI come from buttonInformation in the screen info.
                ExternalLinkHandler.open(
                    activity,
                    viewModel.notAllowedScreenInfoData.buttonInformation.type,
                    viewModel.notAllowedScreenInfoData.buttonInformation.uri
                )
                // The activity finishes only after open has been called with it.
                activity.finish()
            }
        }
    }

    override fun getTertiaryButtonText(): String {
        return getString(R.string.button_caption_not_now)
    }

    /**
     * Leaves the flow without opening any link.
     */
    override fun getTertiaryButtonListener(): View.OnClickListener {
        return View.OnClickListener {
            activity?.finish()
        }
    }
}
