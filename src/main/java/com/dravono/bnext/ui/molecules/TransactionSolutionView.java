/*
 * Shows one suggested-action option for a transaction, chosen by its category, and reports taps on
 * the action controls to a single SolutionClickListener. setTransaction stores the transaction and
 * immediately recomputes option visibility; the listener is read at click time, so it can be set
 * before or after. A blocked-card flag is passed straight to the layout binding.
 */
package com.dravono.bnext.ui.molecules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.TransactionSolutionBinding;

import com.dravono.bnext.architecture.models.local.TransactionsData;

import app.navigation.TransactionCategoryChecks;

public class TransactionSolutionView extends ConstraintLayout {
    private TransactionSolutionBinding binding;
    private TransactionsData.SingleTransaction transaction;
    private SolutionClickListener solutionListener;

    /**
     * Callbacks for the four actions; taps that arrive while no listener is set are ignored.
     */
    public interface SolutionClickListener {
        void onFirstActionClick();
        void onSecondActionClick();
        void onThirdActionClick();
        void onFourthActionClick();
    }

    public TransactionSolutionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context);
    }

    private void initListeners(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TransactionSolutionBinding.inflate(inflater, this, true);

        // The first two buttons register through setBnextOnClickListener, the third through the
        // standard setOnClickListener.
        binding.firstActionButton.setBnextOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solutionListener != null) {
                    solutionListener.onFirstActionClick();
                }
            }
        });

        binding.secondActionButton.setBnextOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solutionListener != null) {
                    solutionListener.onSecondActionClick();
                }
            }
        });

        binding.thirdActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solutionListener != null) {
                    solutionListener.onThirdActionClick();
                }
            }
        });

        // Tapping the third option's whole layout, rather than its button, reports the fourth
        // action.
        binding.thirdOptionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solutionListener != null) {
                    solutionListener.onFourthActionClick();
                }
            }
        });
    }

    private void showFirstOption() { binding.firstOptionLayout.setVisibility(VISIBLE); }
    private void showSecondOption() { binding.secondOptionLayout.setVisibility(VISIBLE); }

    private void showThirdOption() { binding.thirdOptionLayout.setVisibility(VISIBLE); }

    private void showFourthOption() { binding.fourthOptionLayout.setVisibility(VISIBLE); }

    /**
     * Checks run in a fixed order and the first match wins: the four-group check shows the second
     * option, category one the first, the three-group check the fourth, and fifteen the third. A
     * null transaction or null data shows nothing.
     */
    public void updateOptionsVisibility() {
        if (transaction != null) {
            if (transaction.getData() != null) {

                // Options are only made visible, never hidden, so setting a new transaction keeps
                // any option shown for an earlier one.
                if(TransactionCategoryChecks.isCategoryFourGroup(transaction.getData().getBnextCategory())) {
                    showSecondOption();
                }

                else if(TransactionCategoryChecks.isCategoryOne(transaction.getData().getBnextCategory())) {
                    showFirstOption();
                }

                else if(TransactionCategoryChecks.isCategoryThreeGroup(transaction.getData().getBnextCategory())) {
                    showFourthOption();
                }

                else if(TransactionCategoryChecks.isCategoryFifteen(transaction.getData().getBnextCategory())) {
                    showThirdOption();
                }
            }
        }
    }

    public void setCardBlocked(boolean isCardBlocked) {
        // Passed into the binding as a layout variable; this class never reads it back.
        binding.setCardBlocked(isCardBlocked);
    }

    public void setSolutionClickedListener(SolutionClickListener listener){
        solutionListener = listener;
    }

    public void setTransaction(TransactionsData.SingleTransaction transaction) {
        this.transaction = transaction;
        updateOptionsVisibility();
    }
}
