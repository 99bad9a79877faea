/*
 * Holds a section label row whose text is set once at creation, from the view type the adapter
 * chose.
 */
package contacts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.LabelContactListBinding

class LabelViewHolder(itemView: View, label: String) : RecyclerView.ViewHolder(itemView) {
    val binding = LabelContactListBinding.inflate(itemView)

    init {
        binding.labelView.setLabel(label)
    }
}
