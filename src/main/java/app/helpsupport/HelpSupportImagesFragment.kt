/*
 * Shows support entries from the hosting HelpSupportActivity in a two-column grid and sends taps
 * and presenter results back to that activity. onCreateView reads the activity's currentData into
 * the adapter. A tap stores the entry's text on the activity and passes it to the presenter. Once
 * the view exists, setCollectors turns each non-empty value from three presenter flows into a
 * toast, a detail screen or a new node list. Every path casts activity to HelpSupportActivity, so
 * any other host activity throws ClassCastException.
 */
package app.helpsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentHelpSupportImagesBinding
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.remote.SupportResponse.SupportResponseData
import com.dravono.bnext.architecture.presenters.HelpSupportFragmentViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportActivity
import app.navigation.ToastUtils
import app.bindings.SupportImageAdapter
import kotlinx.coroutines.launch

/**
 * Fragment global de imátgenes para el servicio de soporte.
 */
class HelpSupportImagesFragment :
    HelpSupportImagesHiltFragment<HelpSupportFragmentViewModel>(),
    ItemClickListener<SupportResponseData> {
    //region variables
    private lateinit var binding: FragmentHelpSupportImagesBinding

    private lateinit var supportAdapter: SupportImageAdapter<SupportResponseData>

    override val presenter: HelpSupportFragmentViewModel by viewModels()

    private var supportImages: ArrayList<SupportResponseData> = arrayListOf()
    //endregion

    //region overrides
    override fun onItemClick(element: SupportResponseData) {
        val helpSupportActivity = activity as HelpSupportActivity
        // A null text becomes "", so the activity and onElementSelected always get a non-null
        // string.
        val text = element.text ?: ""
        helpSupportActivity.selectedText = text
        presenter.onElementSelected(text, element)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_support_images, container, false)
        // A null currentData gives an empty grid instead of failing, and supportImages refers to
        // the same list passed to the adapter.
        val list = (activity as HelpSupportActivity).currentData ?: arrayListOf()
        supportImages = list
        // The click lambda goes through onItemClick, so grid taps and direct calls share one path.
        supportAdapter = SupportImageAdapter.create(list) { supportImageDataClicked ->
            onItemClick(supportImageDataClicked)
        }
        with(binding.recyclerView) {
            // Two spans place the entries two per row.
            layoutManager = GridLayoutManager(BnextApplication.context, 2)
            adapter = supportAdapter
            addItemDecoration(GridSpacingDecoration(0))
            // Tells RecyclerView that adapter changes never resize the view itself, so it can skip
            // re-measuring.
            setHasFixedSize(true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are started here because they are bound to viewLifecycleOwner, which
        // exists only once the view has been created.
        setCollectors()
    }
    //endregion

    //region functions
    // Collects the presenter's flows while the fragment is at least STARTED; each value is consumed and reset.
    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    presenter.searchTitleState.collect { message ->
                        if (message.isNotBlank()) {
                            // Blank messages are ignored, so a blank value means there is nothing
                            // to show.
                            presenter.resetFlowValueStates()
                            showToast(message)
                        }
                    }
                }
                launch {
                    presenter.selectedItem.collect { item ->
                        if (item != null) {
                            presenter.resetFlowValueStates()
                            showDetail(item)
                        }
                    }
                }
                launch {
                    // Each value is a pair: its first element becomes the text for showNodes and
                    // its second is an optional list. For example, ("Cards", null) opens an empty
                    // node list with the text "Cards".
                    presenter.expandedNode.collect { nodes ->
                        if (nodes != null) {
                            presenter.resetFlowValueStates()
                            val list = nodes.second
                            // Wrapping the list in a new ArrayList hands the activity its own
                            // copy, not the presenter's list.
                            showImages(if (list != null) ArrayList(list) else ArrayList(), nodes.first)
                        }
                    }
                }
            }
        }
    }

    private fun showToast(search: String) {
        // context is null once the fragment is detached, and in that case the toast is skipped.
        context?.let {
            ToastUtils.show(
                it,
                search,
            )
        }
    }

    private fun showDetail(element: SupportResponseData) {
        (activity as HelpSupportActivity).openDescription(element)
    }

    private fun showImages(
        data: ArrayList<SupportResponseData>,
        text: String,
    ) {
        (activity as HelpSupportActivity).showNodes(data, text)
    }
    //endregion
}
