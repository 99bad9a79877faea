/*
 * Declares the method a component implements to inject a SplitPaymentsContactSelectionFragment;
 * HiltContactSelectionBase calls it once per instance.
 */
package raltara;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentsContactSelectionFragment;

public interface ContactSelectionInjector {
    void injectContactSelection(SplitPaymentsContactSelectionFragment contactSelection);
}
