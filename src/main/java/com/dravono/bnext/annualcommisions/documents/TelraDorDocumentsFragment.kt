/*
 * Builds one button for each recent finished year, and on a tap asks
 * TelraDorDocumentsFragmentViewModel for that year's report. The view model answers through
 * reportFlow with a URL. The collector opens a non-blank URL with an ACTION_VIEW intent after
 * resetting the flow's state, so the same report is not opened a second time.
 */
package com.dravono.bnext.annualcommisions.documents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.telrador.injection.TelraDorHiltFragment
import com.dravono.bnext.R
import com.dravono.bnext.annualcommisions.documents.presenter.TelraDorDocumentsFragmentViewModel
import com.google.android.material.button.MaterialButton
import java.util.Calendar

/**
 * Lists the years whose commissions report can be asked for; a year's report is loaded from the
 * server and its document opened.
 */
class TelraDorDocumentsFragment : TelraDorHiltFragment<TelraDorDocumentsFragmentViewModel>() {

    override val presenter: TelraDorDocumentsFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_telra_dor_documents, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val years = view.findViewById<LinearLayout>(R.id.fragment_telra_dor_documents_years)
        // Reports exist for finished years only.
        val lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1
        // The years count down from lastYear, newest first. For a current year Y and YEARS_SHOWN
        // of 3, the buttons are for Y-1, Y-2 and Y-3.
        for (year in lastYear downTo lastYear - YEARS_SHOWN + 1) {
            val button = MaterialButton(requireContext())
            button.text = getString(R.string.fragment_telra_dor_documents_year_button, year.toString())
            // Each listener captures its own year and passes it as text, the form that
            // getCommissionsReport takes.
            button.setOnClickListener { presenter.getCommissionsReport(year.toString()) }
            years.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.reportFlow.collect { url ->
                if (url.isNotBlank()) {
                    // Cleared first, so coming back to this screen does not open it again.
                    presenter.resetFlowValueStates()
                    // Uri.parse does not validate the text. If no installed activity handles
                    // ACTION_VIEW for the URI, startActivity throws ActivityNotFoundException.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }

    private companion object {
        /**
         * The number of year buttons, counting back from last year.
         */
        const val YEARS_SHOWN = 3
    }
}
