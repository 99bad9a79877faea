/*
 * Routes taps in a tree of support entries to one of three StateFlows: a title to search for, a
 * selected entry to show, or a title paired with child entries to expand. All three start empty
 * and go back to that on reset.
 */
package com.dravono.bnext.architecture.presenters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.dravono.bnext.architecture.models.remote.SupportResponse.SupportResponseData
import com.dravono.bnext.common.di.UiStateViewModel

class HelpSupportFragmentViewModel : UiStateViewModel() {
    private val searchTitle = MutableStateFlow("")
    /**
     * Exposes the MutableStateFlow itself rather than a read-only StateFlow, so callers can also
     * write the search title.
     */
    val searchTitleState = searchTitle

    private val mutableSelectedItem =
        MutableStateFlow<SupportResponseData?>(null)
    val selectedItem: StateFlow<SupportResponseData?> = mutableSelectedItem

    private val mutableExpandedNode =
        MutableStateFlow<Pair<String, List<SupportResponseData>>?>(null)
    val expandedNode: StateFlow<Pair<String, List<SupportResponseData>>?> = mutableExpandedNode

    fun onElementSelected(title: String, element: Any) {
        // element must be a SupportResponseData; any other type makes the cast throw
        // ClassCastException.
        val data = element as SupportResponseData
        val nodes = data.nodes
        val description = data.description

        // Leaf without details emits its title, leaf with details is selected, otherwise its children are shown
        when {
            nodes.isNullOrEmpty() -> {
                if (description.isNullOrEmpty()) {
                    searchTitle.value = title
                } else {
                    mutableSelectedItem.value = data
                }
            }

            else -> mutableExpandedNode.value = title to nodes
        }
    }

    /**
     * Clears the three tree flows after the parent reset, so an old selection or expansion is not
     * emitted again.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        searchTitle.value = ""
        mutableSelectedItem.value = null
        mutableExpandedNode.value = null
    }
}
