/*
 * Binds one FAQ entry to its item view, showing the question as the accordion title and the answer
 * as its description.
 */
package com.dravono.bnext.viacash.faqs.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import databinding.ViaCashInfoFaqBinding

class ViaCashInfoFaqViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    BindableViewHolder<ViaCashResourcesResponse.Info.Faq> {
    /**
     * The binding is created once per view holder, so bind only updates text on a recycled view
     * and never inflates.
     */
    private val binding: ViaCashInfoFaqBinding = ViaCashInfoFaqBinding.bind(itemView)

    override fun bind(data: ViaCashResourcesResponse.Info.Faq) {
        binding.accordion.apply {
            setTitle(data.question)
            setDescription(data.answer)
        }
    }
}
