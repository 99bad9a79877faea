package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SupportElementBinding
import app.date.ImageLoader
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.SupportResponse

/**
 * Rows of one level of the help tree: icon and text of each entry; a tap hands the entry over.
 */
class SupportAdapter<T : SupportResponse.SupportResponseData>(
    private val items: List<T>,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<SupportAdapter.Holder>() {

    class Holder(val binding: SupportElementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.element_support, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.executePendingBindings()
        holder.binding.caption.text = item.text
        ImageLoader.load(holder.binding.logo, item.icon)
        holder.binding.divider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        fun <T : SupportResponse.SupportResponseData> create(items: List<T>, onClick: (T) -> Unit) = SupportAdapter(items, onClick)
    }
}
