/*
 * Binds the search row and turns typing into list filtering. bind stores the row's ContactItem and
 * the adapter, then restores the saved text; the watcher writes each edit back to searchText, asks
 * the adapter to filter and passes the resulting row count to the listener.
 */
package contacts

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SearchContactBinding

class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var element: ContactItem? = null
        private set
    var adapter: ContactAdapter? = null
        private set
    var textLength = 0
        private set
    private val binding = SearchContactBinding.inflate(itemView)

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val length = editable?.length ?: 0
            // Filtering runs only after bind has set element and adapter, and only while the text
            // is no shorter than textLength.
            if (length >= textLength && element != null && adapter != null) {
                element?.searchText = editable.toString()
                adapter?.filterContacts(element?.searchText ?: "")?.let {
                    adapter?.listener?.onFilterResults(it)
                }
            }
        }
    }

    fun bind(element: ContactItem, adapter: ContactAdapter) {
        this.element = element
        this.adapter = adapter

        binding.searchInput.also {
            // Detaching first stops setText from starting a filter pass while the saved text is
            // restored.
            it.removeTextWatcher(watcher)
            it.setText(element.searchText)
            it.addTextWatcher(watcher)
        }
    }
}
