package app.splitpayment.injection;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentStatementSelectionFragment;

/**
 * Implemented by the component; inject() in StatementSelectionHiltFragment calls it once to fill
 * the fragment's members.
 */
public interface StatementSelectionInjector {
    void injectStatementSelection(SplitPaymentStatementSelectionFragment fragment);
}
