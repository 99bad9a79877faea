/*
 * Declares the injection call that TransactionsDetailHiltBaseActivity makes for a
 * DashboardTransactionsDetailActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail;

public interface TransactionsDetailActivityInjector {
    void injectTransactionsDetail(DashboardTransactionsDetailActivity superInstance);
}
