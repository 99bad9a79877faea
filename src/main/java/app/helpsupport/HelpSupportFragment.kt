/*
 * Shows a list of support items in a RecyclerView and hands navigation back to the hosting
 * HelpSupportActivity, which must be the host because every step casts to it. The list comes from
 * the activity's currentData when the view is created. A click goes to the presenter together with
 * the activity's selectedText. The presenter answers through three flows collected while the view
 * is at least STARTED, which produce a toast, a detail screen or a child list.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentHelpSupportBinding
import app.navigation.ToastUtils
import app.bindings.SupportAdapter
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.remote.SupportResponse
import com.dravono.bnext.architecture.presenters.HelpSupportFragmentViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportActivity
import kotlinx.coroutines.launch
import app.helpsupport.HelpSupportHiltFragment as LHiltFragment

class HelpSupportFragment: LHiltFragment<HelpSupportFragmentViewModel>(), ItemClickListener<SupportResponse.SupportResponseData>{

    private lateinit var binding: FragmentHelpSupportBinding
    private lateinit var adapter: SupportAdapter<SupportResponse.SupportResponseData>

    override val presenter: HelpSupportFragmentViewModel by viewModels()

    private var supportItems: ArrayList<SupportResponse.SupportResponseData> = arrayListOf()

    private fun showToast(message: String) {
        context?.run { ToastUtils.showMessages(this, listOf(message)) }
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than
     * HelpSupportActivity.
     */
    private fun openItemDetails(item: SupportResponse.SupportResponseData) {
        (activity as HelpSupportActivity).openDescription(item)
    }

    private fun showItemList(items: ArrayList<SupportResponse.SupportResponseData>, parentTitle: String) {
        (activity as HelpSupportActivity).showNodes(items, parentTitle)
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // starts them again on return, so each flow's current value is seen again; the blank
            // and null checks skip empty values.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    presenter.searchTitleState.collect {
                        if (it.isNotBlank()) {
                            presenter.resetFlowValueStates()
                            showToast(it)
                        }
                    }
                }

                launch {
                    presenter.selectedItem.collect {
                        it?.run {
                            presenter.resetFlowValueStates()
                            openItemDetails(this)
                        }
                    }
                }

                launch {
                    presenter.expandedNode.collect {
                        it?.run {
                            presenter.resetFlowValueStates()
                            // The pair holds the parent title first and an optional child list
                            // second; for example ("Payments", null) calls showNodes with an empty
                            // list and "Payments".
                            showItemList(second?.run { ArrayList(this) } ?: arrayListOf(), this.first)
                        }
                    }
                }
            }
        }
    }

    /**
     * The activity's selectedText is passed along with the clicked element so the presenter can
     * decide what to emit.
     */
    override fun onItemClick(element: SupportResponse.SupportResponseData) = presenter.onElementSelected((activity as HelpSupportActivity).selectedText, element)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_support, container, false)

        // Set the adapter
        supportItems = (activity as HelpSupportActivity).currentData ?: arrayListOf()
        // A null currentData leaves supportItems empty, so the adapter starts with no rows rather
        // than failing.
        adapter = SupportAdapter.create(supportItems, this::onItemClick)
        binding.recyclerView.run {
            // The non-null assertion holds here because the fragment is attached while
            // onCreateView runs.
            layoutManager = LinearLayoutManager(context!!)
            adapter = this@HelpSupportFragment.adapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start here, not in onCreateView, because viewLifecycleOwner can only be read
        // once the view has been created.
        setCollectors()
    }
}
