/*
 * Declares the injection method that LoyaltyTransactionListFragmentBase.inject() calls on its
 * generated component.
 */
package loyalty.transactions.hilt;

import com.dravono.bnext.loyalty.transactions.list.LoyaltyTransactionListFragment;

public interface LoyaltyTransactionListFragmentComponent {
  void injectLoyaltyFragment(LoyaltyTransactionListFragment loyaltyFragment);
}
