/*
 * Lets the user pick one expense statement for a split payment and then moves the flow on. The
 * layout is inflated in onCreateView, and onViewCreated then sets up the toolbar, the next button
 * and an embedded StatementListScreen that is filtered to expenses. Text typed in the toolbar
 * search box is passed to that list as a search. The list calls back through
 * StatementSelectionView to switch between the loading, results and empty views, and to report the
 * chosen statement. That statement is stored in the activity-scoped SplitPaymentViewModel before
 * navigating to the summary.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.navigation.DimensionUtils
import utils.hide
import utils.show
import com.dravono.bnext.R
import com.dravono.bnext.databinding.FragmentSplitPaymentStatementSelectionBinding
import statements.StatementListFilter
import base.NavigationDirections
import app.splitpayment.injection.StatementSelectionHiltFragment
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.SplitPaymentViewModel
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui.screens.StatementListScreen
import com.dravono.bnext.ui_toolkit.navigation.BnextCustomViewCollapsableToolbar
import views.StatementSelectionView

/**
 * Implements StatementSelectionView so the embedded list screen can report its state and the
 * user's selection back here.
 */
class SplitPaymentStatementSelectionFragment : StatementSelectionHiltFragment<EmptyInjectableViewModel>(), StatementSelectionView {

    //region Variables.
    private var binding: FragmentSplitPaymentStatementSelectionBinding by viewBinding()

    // Shared with the rest of the split payment flow through the activity.
    private val splitPaymentViewModel: SplitPaymentViewModel by viewModels({ requireActivity() })
    //endregion

    //region Private methods.
    override val presenter: EmptyInjectableViewModel by viewModels()

    private fun setupNextButton() {

        binding.nextButton.setOnClickListener {

            // This listener reads no selection state and always navigates to the contacts
            // destination.
            findNavController().navigate(NavigationDirections.toContacts())
        }
    }

    /**
     * The cast throws ClassCastException if the container does not host a StatementListScreen.
     */
    private fun setupStatementList() {

        (binding.statementListContainer.getFragment() as StatementListScreen).apply {

            // Registering this fragment routes showLoading, showResults, showEmptyState and
            // onStatementSelected calls back to it.
            setListener(this@SplitPaymentStatementSelectionFragment)
            setFilter(StatementListFilter.Type.FILTER_EXPENSES)
        }
    }

    /**
     * Set the Toolbar configuration.
     */
    private fun setToolbar() {

        val toolbar: BnextCustomViewCollapsableToolbar = binding.toolbar
        toolbar.apply {

            reset()

            setNavigationOnClickListener {

                // If the fragment is detached, activity is null and the tap does nothing.
                activity?.onBackPressed()
            }

            // Add search box view.
            val searchBoxView: AppCompatEditText? = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
                ?.inflate(R.layout.component_bnext_search_box, this, false) as? AppCompatEditText

            // The inflated view is null if the inflater service is missing or the layout root is
            // not an AppCompatEditText, and then no search box is added.
            searchBoxView?.apply {

                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Both margins are converted from dp to pixels: 16 dp for the sides and bottom,
                // and 8 dp for the top.
                val margin: Int = DimensionUtils.intDpToPixels(16).toInt()

                val topMargin: Int = DimensionUtils.intDpToPixels(8).toInt()

                params.setMargins(margin, topMargin, margin, margin)
                layoutParams = params

                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // On each edit, the whole current text is sent to the list as a new search.
                    // The list fragment is looked up again at that moment rather than captured.
                    override fun afterTextChanged(s: Editable?) {

                        (binding.statementListContainer.getFragment() as StatementListScreen).search(s.toString())
                    }
                })

                // Adds the configured search box to the toolbar.
                addCustomView(this)
            }
        }
    }

    //region View functions.
    private fun setView() {

        // Runs from onViewCreated, so the binding set in onCreateView is already available.
        setToolbar()
        setupNextButton()
        setupStatementList()
    }

    override fun showResults() {

        // Results and empty views are kept mutually exclusive, and loading is hidden in both
        // cases.
        hideLoadingView()
        binding.emptyView.hide()
        binding.resultsView.show()
    }

    override fun showLoading() {

        showLoadingView()
    }

    override fun showEmptyState() {

        hideLoadingView()
        binding.resultsView.hide()
        binding.emptyView.show()
    }
    //endregion
    //endregion

    //region Lifecycle functions.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding must be assigned here, before setView uses it in onViewCreated.
        binding = FragmentSplitPaymentStatementSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
    }
    //endregion

    override fun onStatementSelected(statement: TransactionsData.SingleTransaction) {

        // The selection is stored in the activity-scoped view model so that later screens in the
        // flow can read it.
        splitPaymentViewModel.transaction = statement
        findNavController().navigate(NavigationDirections.toSummary())
    }
}
