/*
 * Shows loyalty information as a RecyclerView list built from four kinds of row: header, text,
 * table and FAQ. getLayoutId maps each Item subclass to a layout id, and getViewHolder expects its
 * view type to be one of those same ids, so the two when blocks must list the same four layouts.
 * Each inner holder binds its view once through a generated binding and fills it from its Item in
 * bind. The table row flattens a tier list and an offer-type list into one sequence of table
 * items.
 */
package loyalty2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RenreToFaqBinding
import app.databinding.RenreToHeaderBinding
import app.databinding.TableBinding2
import app.databinding.TextBinding3
import app.ui.tableheader.LanteVikHeader
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.architecture.models.local.RenreToData
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import nl.BaseTableItem
import listitem.BnextListItemModel

class RenreToAdapter(
    list: MutableList<Item> = mutableListOf()
) : BaseListAdapter<RenreToAdapter.Item>(list) {

    /**
     * The when is exhaustive over the sealed Item, so a new subclass will not compile until it
     * gets a layout here, and that layout must also be handled in getViewHolder.
     */
    override fun getLayoutId(position: Int, obj: Item): Int {
        return when (obj) {
            is Item.Header -> R.layout.element_loyalty_info_header
            is Item.Text -> R.layout.element_loyalty_info_text
            is Item.Table -> R.layout.element_loyalty_info_table
            is Item.Faq -> R.layout.element_loyalty_info_faq
        }
    }

    /**
     * viewType is matched against the layout ids that getLayoutId returns, and any other value
     * throws IllegalStateException through error.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.element_loyalty_info_header -> HeaderViewHolder(view)
            R.layout.element_loyalty_info_text -> TextViewHolder(view)
            R.layout.element_loyalty_info_table -> TableViewHolder(view)
            R.layout.element_loyalty_info_faq -> FaqViewHolder(view)
            else -> error("unregistered viewType")
        }
    }

    /**
     * Every field has a default, either an empty string or a default RenreToData object, so
     * any item can be built without arguments.
     */
    sealed class Item {
        class Header(val header: String = ""): Item()
        class Text(val text: String = ""): Item()
        class Table(
            val tierList: RenreToData.TierList = RenreToData.TierList(),
            val offerTypeList: RenreToData.OfferTypeList = RenreToData.OfferTypeList()
        ): Item()
        class Faq(val faq: RenreToData.FaqList.Faq = RenreToData.FaqList.Faq()): Item()
    }

    inner class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), BindableViewHolder<Item.Header> {

        /**
         * The binding is created once per holder from the inflated view and reused on each bind
         * call.
         */
        private val binding: RenreToHeaderBinding = RenreToHeaderBinding.bind(itemView)

        override fun bind(data: Item.Header) {
            binding.title.setText(data.header)
        }
    }

    inner class TextViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), BindableViewHolder<Item.Text> {

        private val binding: TextBinding3 = TextBinding3.bind(itemView)

        override fun bind(data: Item.Text) {
            binding.text.setText(data.text)
        }
    }

    inner class TableViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), BindableViewHolder<Item.Table> {

        private val binding: TableBinding2 = TableBinding2.bind(itemView)

        override fun bind(data: Item.Table) {
            // The table is cleared before the new rows are built and set, because a recycled
            // holder may still show an earlier item.
            binding.table.clearItems()
            val items = mutableListOf<BaseTableItem>()
            // Rows are added in order: the tier title header, then one row per tier with a large
            // icon from its image URL, then the offer-type section. For example, two tiers and
            // three offer types give 1 + 2 + 1 + 3 = 7 items.
            items.add(LanteVikHeader(data.tierList.tiersTitle))
            data.tierList.tiers.forEach {
                items.add(
                    BnextListItemModel(
                        listItemType = BnextListItem.ListItemType.Standard,
                        iconType = BnextListItem.IconType.IconLarge(
                            iconUrl = it.imageUrl
                        ),
                        textType = BnextListItem.TextType.ListItemText(
                            labelText = it.name,
                            detailText = it.description
                        ),
                        rightType = BnextListItem.RightType.RightNone
                    )
                )
            }
            // This is the second section header, and its rows have no icon. With no offer types,
            // only this header is added.
            items.add(LanteVikHeader(data.offerTypeList.offerTypesTitle))
            data.offerTypeList.offerTypes.forEach {
                items.add(
                    BnextListItemModel(
                        listItemType = BnextListItem.ListItemType.Standard,
                        iconType = BnextListItem.IconType.IconNone,
                        textType = BnextListItem.TextType.ListItemText(
                            labelText = it.label,
                            detailText = it.detail
                        ),
                        rightType = BnextListItem.RightType.RightNone
                    )
                )
            }
            // All rows are handed to the table in one call, after the list is complete.
            binding.table.setItems(items)
        }
    }

    inner class FaqViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), BindableViewHolder<Item.Faq> {

        private val binding: RenreToFaqBinding = RenreToFaqBinding.bind(itemView)

        override fun bind(data: Item.Faq) {
            // apply sets the question as the title and the answer as the description on the same
            // accordion.
            binding.faqAccordion.apply {
                setTitle(data.faq.question)
                setDescription(data.faq.answer)
            }
        }
    }
}
