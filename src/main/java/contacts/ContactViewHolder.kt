/*
 * Holds the bound views of one contact row, created for view type -2.
 */
package contacts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ContactBinding

class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ContactBinding.bind(itemView)
}
