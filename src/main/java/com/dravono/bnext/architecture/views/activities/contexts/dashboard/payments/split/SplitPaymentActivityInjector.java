/*
 * Declares the injection call that SplitPaymentHiltBaseActivity makes for a
 * SplitPaymentNavHostActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.payments.split;

public interface SplitPaymentActivityInjector {
    void injectSplitPayment(SplitPaymentNavHostActivity superInstance);
}
