/*
 * Lists FAQ entries using the same layout for every item and wraps each inflated view in a
 * ViaCashInfoFaqViewHolder that fills it from its entry.
 */
package com.dravono.bnext.viacash.faqs.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse

class ViaCashInfoFaqsAdapter(
    items: List<ViaCashResourcesResponse.Info.Faq>
) : BaseListAdapter<ViaCashResourcesResponse.Info.Faq>(items) {
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        ViaCashInfoFaqViewHolder(view)

    override fun getLayoutId(position: Int, obj: ViaCashResourcesResponse.Info.Faq): Int =
        R.layout.via_cash_info_faq_adapter
}
