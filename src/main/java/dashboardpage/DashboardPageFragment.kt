/*
 * Renders one dashboard info section as a scrolling vertical list built in code. newInstance puts
 * the page position into the arguments and keeps the info list on the instance. onViewCreated
 * starts collecting the view model's sections while the view is started, then hands the list and
 * the position to publishSection. Each emission clears the container and rebuilds it: the section
 * title, then for each entry a subtitle, a description and one BnextListItem per row, with the row
 * struck through when it asks for that.
 */
package dashboardpage

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dashboard.info.DashboardInfoSectionsViewModel
import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoData
import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoSectionList
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import kotlinx.coroutines.launch

/**
 * One page of the dashboard info pager: the info section at this page's position, its title, then
 * each entry with its description and its rows.
 */
class DashboardPageFragment : Fragment() {

    /**
     * Scoped to this fragment, so each page has its own view model and its own sections flow.
     */
    private val viewModel: DashboardInfoSectionsViewModel by viewModels()

    /** Given by the pager on creation; a page restored from saved state has none and stays empty. */
    private var infoList: List<B3XDashboardInfoData> = emptyList()

    /**
     * Set in onCreateView; showSection relies on it, and it only runs from the collector started
     * afterwards.
     */
    private lateinit var container: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        container = LinearLayout(requireContext())
        container.orientation = LinearLayout.VERTICAL
        // 16 dp converted to pixels with the current density, e.g. 48 px at density 3.
        val padding = dp(16)
        container.setPadding(padding, padding, padding, padding)
        // The scroll view is the fragment's root, so sections taller than the screen can scroll.
        return NestedScrollView(requireContext()).apply { addView(container) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Restarts the collection each time the view reaches STARTED and cancels it when it
            // drops below, so no views are built while the page is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sections.collect { showSection(it) }
            }
        }
        if (infoList.isNotEmpty()) {
            // requireArguments throws if the fragment was not created through newInstance.
            viewModel.publishSection(infoList, requireArguments().getInt(ARG_POSITION))
        }
    }

    private fun showSection(section: B3XDashboardInfoSectionList?) {
        // Cleared first so each emission replaces the page instead of appending to it; a null
        // section leaves the page blank.
        container.removeAllViews()
        section ?: return
        section.title?.let { container.addView(text(it, TITLE_SIZE, bold = true)) }
        section.content.forEach { entry ->
            entry.title?.let { container.addView(text(it, SUBTITLE_SIZE, bold = true)) }
            entry.description?.let { container.addView(text(it, BODY_SIZE, bold = false)) }
            entry.content?.forEach { row ->
                val item = BnextListItem(requireContext())
                // A row without an icon URL gets no icon, and a null title shows as empty text;
                // the subtitle is passed as it is.
                item.setItem(
                    BnextListItem.LeftType.LeftHidden,
                    row.iconImage?.let { BnextListItem.IconType.IconLarge(iconUrl = it) } ?: BnextListItem.IconType.IconNone,
                    BnextListItem.TextType.TextLabelDetail(row.title ?: "", row.subtitle),
                    BnextListItem.RightType.RightNone)
                // Compared with true because lineThrough is nullable; null counts as not struck.
                if (row.lineThrough == true) {
                    strikeThrough(item)
                }
                container.addView(item)
            }
        }
    }

    /**
     * Walks the whole view tree recursively and sets the strike flag on every TextView inside the
     * item, whatever its nesting.
     */
    private fun strikeThrough(view: View) {
        if (view is TextView) {
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) strikeThrough(view.getChildAt(i))
        }
    }

    /**
     * The size is in sp, so it follows the user's font scale; the padding is 8 dp above and 4 dp
     * below.
     */
    private fun text(value: String, size: Float, bold: Boolean) = TextView(requireContext()).apply {
        text = value
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        if (bold) setTypeface(null, Typeface.BOLD)
        setPadding(0, dp(8), 0, dp(4))
    }

    /**
     * Truncates instead of rounding: 4 dp at density 2.625 is 10.5, which gives 10 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        private const val ARG_POSITION = "DASHBOARD_PAGE_POSITION"
        private const val TITLE_SIZE = 20f
        private const val SUBTITLE_SIZE = 16f
        private const val BODY_SIZE = 14f

        fun newInstance(position: Int, infoList: List<B3XDashboardInfoData>): DashboardPageFragment =
            DashboardPageFragment().apply {
                // Only the position goes into the saved arguments; the list is a plain field set
                // on this instance.
                arguments = bundleOf(ARG_POSITION to position)
                this.infoList = infoList
            }
    }
}
