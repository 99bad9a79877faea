package payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a title over the content the subclass inflates, and a loader shown while the
 * subclass loads.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val title: String

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private var loader: View? = null

    abstract fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(requireContext()).apply {
            text = title
            textSize = TITLE_TEXT_SIZE
        })
        loader = ProgressBar(requireContext()).apply { visibility = View.GONE }
        root.addView(loader)
        root.addView(getInflatedView(inflater, root))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loader = null
    }

    fun showLoading() {
        loader?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loader?.visibility = View.GONE
    }

    private companion object {
        const val TITLE_TEXT_SIZE = 20f
    }
}
