/*
 * Holds the bound views of the invite row, created for view type -1.
 */
package contacts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.InviteContactBindingBase

class InviteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = InviteContactBindingBase.bind(itemView)
}
