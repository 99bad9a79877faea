/*
 * Implemented by the component; inject() in ContactSelectionHiltFragment calls it once to fill the
 * fragment's members.
 */
package app.splitpayment.injection;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentsContactSelectionFragment;

public interface ContactSelectionInjector {
    void injectContactSelection(SplitPaymentsContactSelectionFragment fragment);
}
