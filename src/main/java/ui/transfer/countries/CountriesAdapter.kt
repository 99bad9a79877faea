/*
 * Shows a list of countries and reports which one is tapped. Every row uses the same list-item
 * layout. The view holder binds a country's flag URL, name and currency into that item. A click on
 * the item's right side passes the country's code to the listener given to the adapter.
 */
package ui.transfer.countries

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData.CountriesData
import com.dravono.bnext.ui_toolkit.content.BnextListItem

/**
 * Adapter of transfer countries
 */
class CountriesAdapter(
    countries: List<CountriesData>,
    private val listener: CountrySelectionListener,
) : BaseListAdapter<CountriesData>(countries) {
    override fun getViewHolder(
        view: View,
        viewType: Int,
    ): RecyclerView.ViewHolder = CountryViewHolder(listener, view)

    /**
     * The layout depends on neither position nor data, so all rows are inflated the same way.
     */
    override fun getLayoutId(
        position: Int,
        obj: CountriesData,
    ): Int = R.layout.component_bnext_list_item

    interface CountrySelectionListener {
        fun onCountrySelected(code: String)
    }

    class CountryViewHolder(
        private val listener: CountrySelectionListener,
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView), BindableViewHolder<CountriesData> {
        /**
         * The binding is looked up once per holder from its row view and is reused on every bind.
         */
        private val binding: ListItemBindingBase = ListItemBindingBase.bind(itemView)
        override fun bind(data: CountriesData) {
            binding.listItem.setItem(
                leftType = BnextListItem.LeftType.LeftHidden,
                iconType =
                    BnextListItem.IconType.IconLarge(
                        iconUrl = data.flag,
                    ),
                textType =
                    BnextListItem.TextType.TextLabelDetailStyled(
                        label = data.name,
                        detail = data.currency,
                    ),
                rightType =
                    BnextListItem.RightType.RightClick {
                        // Only the code string reaches the listener, not the whole CountriesData.
                        listener.onCountrySelected(data.code)
                    },
            )
        }
    }
}
