/*
 * HiltBaseFragment.inject() casts its generated component to this, injecting a
 * CrytpoTransferTransactionListFragment on first attach.
 */
package app.hilt.zalnelor;

import com.dravono.bnext.zalnelor.transactionlist.CrytpoTransferTransactionListFragment;

public interface ZalneLorTransactionListInjector {
    void injectTransactionList(CrytpoTransferTransactionListFragment target);
}
