package onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LottieBinding
import card.info.CardInfo
import com.dravono.bnext.R

/**
 * One page of an onboarding pager: an image with a header and a body, given either as resources
 * or as the texts of a card.
 */
class OnboardingPageFragment : Fragment() {

    private lateinit var binding: LottieBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_onboarding_page_placeholder, container, false)
        // Its first binding pass (no title or subtitle variables) runs now, not after the texts below.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val image = args.getInt(ARG_IMAGE)
        if (image != 0) binding.icon.setImageResource(image)
        val card = args.getParcelable<CardInfo>(ARG_CARD)
        if (card != null) {
            binding.titleView.text = card.subtitle.orEmpty()
            binding.subtitleView.text = card.actionLabel.orEmpty()
        } else {
            binding.titleView.text = getString(args.getInt(ARG_HEADER))
            binding.subtitleView.text = getString(args.getInt(ARG_BODY))
        }
    }

    companion object {
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_IMAGE = "ARG_IMAGE"
        private const val ARG_HEADER = "ARG_HEADER"
        private const val ARG_BODY = "ARG_BODY"
        private const val ARG_CARD = "ARG_CARD"

        fun newInstance(position: Int, image: Int, header: Int, body: Int): OnboardingPageFragment =
            OnboardingPageFragment().apply {
                arguments = bundleOf(ARG_POSITION to position, ARG_IMAGE to image, ARG_HEADER to header, ARG_BODY to body)
            }

        /**
         * The card's title and description are shown by the pager itself; the page shows the logo
         * with the card's subtitle and action label.
         */
        fun newInstance(position: Int, card: CardInfo): OnboardingPageFragment =
            OnboardingPageFragment().apply {
                arguments = bundleOf(ARG_POSITION to position, ARG_IMAGE to R.drawable.bnext_logo_symbol, ARG_CARD to card)
            }
    }
}
