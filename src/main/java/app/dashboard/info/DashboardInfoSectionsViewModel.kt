/*
 * Publishes one dashboard info section through a state flow: publishSection picks the section at a
 * position inside the second info entry, and collectors of sections see the latest pick, or null.
 */
package app.dashboard.info

import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoData
import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoSectionList
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DashboardInfoSectionsViewModel : UiStateViewModel() {

    private val mutableSections = MutableStateFlow<B3XDashboardInfoSectionList?>(null)
    val sections: StateFlow<B3XDashboardInfoSectionList?> = mutableSections

    private fun findSection(position: Int, info: List<B3XDashboardInfoData>): B3XDashboardInfoSectionList? {
        // Reads index 1 only; fewer than two entries throws, while a null sectionsList gives null.
        val sections: List<B3XDashboardInfoSectionList>? = info[1].sectionsList
        return sections?.get(position)
    }

    fun publishSection(info: List<B3XDashboardInfoData>, position: Int) {
        mutableSections.value = findSection(position, info)
    }
}
