package app.splitpayment.injection;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentEnterAmountFragment;

/**
 * Implemented by the component; inject() in EnterAmountHiltFragment calls it to fill the
 * fragment's members.
 */
public interface EnterAmountInjector {
    void injectEnterAmount(SplitPaymentEnterAmountFragment fragment);
}
