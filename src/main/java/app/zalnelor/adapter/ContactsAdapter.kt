package app.zalnelor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ZalneLorContactBinding
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.local.ZalneLorResourcesData
import com.dravono.bnext.ui_toolkit.content.BnextListItem

/**
 * The user's contacts who can receive a crypto transfer: name, phone and the destination
 * country's flag; a tap hands the contact to [listener].
 */
class ContactsAdapter(
    private val contacts: List<ZalneLorContactsData.Contact>,
    private val listener: ItemClickListener<ZalneLorContactsData.Contact>,
    private val resources: ZalneLorResourcesData?,
    private val flag: String
) : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    class ContactViewHolder(val binding: ZalneLorContactBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContactViewHolder(
        ZalneLorContactBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_crypto_transfer_contacts_contact, parent, false)
        )
    )

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        val name = "${contact.name} ${contact.lastname}".trim()
        holder.binding.listItem.setItem(
            leftType = BnextListItem.LeftType.LeftHidden,
            iconType = BnextListItem.IconType.IconCombo(
                imageUrl = contact.picture.ifBlank { null },
                flagUrl = flag.ifBlank { null },
                initials = name.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }
            ),
            textType = BnextListItem.TextType.TextLabelDetail(
                label = name,
                detail = contact.phone.ifBlank { resources?.transferTypesNames?.get(ZalneLorContactsData.Contact.TYPE_P2P_BNEXT) ?: contact.phone }
            ),
            rightType = BnextListItem.RightType.RightNone
        )
        holder.binding.listItem.setOnClickListener { listener.onItemClick(contact) }
    }
}
