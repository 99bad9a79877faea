package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreListItemBindingBase
import app.databinding.TextViewContentBinding
import com.dravono.bnext.architecture.models.local.MoreListItemDomain
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType

/**
 * Rows of the "More" menu: section titles, the user's header, option rows (icon, title,
 * description), marketplace categories, dividers and a loading row.
 */
class MoreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<MoreListItemDomain> = mutableListOf()

    private class Holder(view: View) : RecyclerView.ViewHolder(view)
    private class TitleHolder(val binding: TextViewContentBinding) : RecyclerView.ViewHolder(binding.root)
    private class RowHolder(val binding: MoreListItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun append(item: MoreListItemDomain) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(newItems: List<MoreListItemDomain>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MoreListItemDomain.MoreListTitle -> TYPE_TITLE
        is MoreListItemDomain.Divider -> TYPE_DIVIDER
        is MoreListItemDomain.MoreListLoading -> TYPE_LOADING
        else -> TYPE_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> TitleHolder(TextViewContentBinding.inflate(inflater, parent, false))
            TYPE_ROW -> RowHolder(MoreListItemBindingBase.inflate(inflater, parent, false))
            TYPE_LOADING -> Holder(ProgressBar(parent.context))
            else -> Holder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                setBackgroundColor(0x1F000000)
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MoreListItemDomain.MoreListTitle -> (holder as TitleHolder).binding.elementMoreListTitle.text = item.title
            is MoreListItemDomain.MoreListProfile -> (holder as RowHolder).binding.elementMoreListItem.setItem(
                LeftType.LeftHidden,
                IconType.IconSmall(item.imageRes),
                TextType.TextLabelDetail(item.title, item.description),
                RightType.RightClick { item.onClickListener?.onClick(it) },
            )
            is MoreListItemDomain.MorePersonalInfo -> (holder as RowHolder).binding.elementMoreListItem.setItem(
                LeftType.LeftHidden,
                IconType.IconLarge(iconUrl = item.profileImage),
                TextType.TextLabelDetail(item.name, item.accountType),
                RightType.RightClick { item.imageClickListener.onClick(it) },
            )
            is MoreListItemDomain.MoreListMarketPlaceCategory -> (holder as RowHolder).binding.elementMoreListItem.setItem(
                LeftType.LeftHidden,
                IconType.IconLarge(iconUrl = item.category.iconUrl),
                TextType.TextLabel(item.category.title ?: ""),
                RightType.RightClick { item.onClickListener?.onClick(it) },
            )
            else -> Unit
        }
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ROW = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_LOADING = 3
    }
}
