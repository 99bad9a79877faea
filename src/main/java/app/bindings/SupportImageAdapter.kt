package app.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreGridItemBinding
import app.date.ImageLoader
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.SupportResponse

/**
 * Tiles of the first level of the help tree: image and text of each topic; a tap hands it over.
 */
class SupportImageAdapter<T : SupportResponse.SupportResponseData>(
    private val items: List<T>,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<SupportImageAdapter.Holder>() {

    class Holder(val binding: MoreGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.more_grid_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.executePendingBindings()
        holder.binding.labelText.text = item.text
        ImageLoader.load(holder.binding.imageView, item.icon)
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        fun <T : SupportResponse.SupportResponseData> create(items: List<T>, onClick: (T) -> Unit) = SupportImageAdapter(items, onClick)
    }
}
