package app.splitpayment.injection;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentSplitPaymentFragment;

/**
 * Implemented by the component; inject() in SplitPaymentHiltFragment calls it once to fill the
 * fragment's members.
 */
public interface SplitPaymentInjector {
    void injectSplitPayment(SplitPaymentSplitPaymentFragment fragment);
}
