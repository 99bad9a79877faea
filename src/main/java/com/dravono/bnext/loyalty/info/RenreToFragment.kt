/*
 * Shows loyalty program info as a list. When the view is created, it sets up a toolbar with a
 * close icon and an empty adapter. It then starts collecting the view model's info flow. Finally,
 * it either reuses info cached in the activity-scoped view model or asks the presenter to fetch
 * it. Each non-blank emission is stored in that shared cache and turned into adapter items.
 */
package com.dravono.bnext.loyalty.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import renreto.fragment.RenreToFragmentBase
import com.dravono.bnext.architecture.models.local.RenreToData
import com.dravono.bnext.databinding.FragmentRenreToBinding
import com.dravono.bnext.extensions.viewBinding
import loyalty2.RenreToAdapter
import loyalty.viewmodel.LoyaltyViewModel

/**
 * Loyalty program info screen: description, tiers table and FAQs.
 */
class RenreToFragment :
    RenreToFragmentBase<RenreToFragmentViewModel>() {

    override val presenter: RenreToFragmentViewModel by viewModels()

    private val sharedViewModel by activityViewModels<LoyaltyViewModel>()

    private var binding: FragmentRenreToBinding by viewBinding()

    private fun setupAdapter() {
        binding.recyclerviewInfo.adapter = RenreToAdapter()
    }

    private fun bindData(data: RenreToData) {
        // The safe cast turns binding into a no-op until setupAdapter has installed the adapter,
        // so setView must run before any data arrives.
        val adapter = binding.recyclerviewInfo.adapter as? RenreToAdapter
        adapter?.run {
            // Items keep a fixed order: text, table, FAQ header, then one Faq per entry, so three
            // FAQs yield six items.
            val list: MutableList<RenreToAdapter.Item> = mutableListOf()
            list.add(RenreToAdapter.Item.Text(data.description))
            list.add(RenreToAdapter.Item.Table(tierList = data.tierList, offerTypeList = data.offerTypeList))
            list.add(RenreToAdapter.Item.Header(header = data.faqList.faqsTitle))
            list.addAll(data.faqList.faqs.map { RenreToAdapter.Item.Faq(it) })

            updateList(list)
        }
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.infoFlow.collect { data ->
                if(!data.isBlank()) {
                    sharedViewModel.info = data
                    bindData(data)
                }
            }
        }
    }

    private fun setToolbar() {
        binding.toolbar.showCloseIcon()

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setView() {
        setToolbar()
        setupAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        setCollectors()
        // The screen fetches only when the shared cache is blank; otherwise it binds cached data
        // directly and makes no network call.
        if(sharedViewModel.info.isBlank()) presenter.getPayleadInfo()
        else bindData(sharedViewModel.info)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRenreToBinding.inflate(inflater, container, false)

        return binding.root
    }

}
