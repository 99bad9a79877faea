package seldetra;

import com.dravono.bnext.loyalty.offers.cashback.LoyaltySeldeTraFragment;

public interface LoyaltySeldeTraComponent {
    /**
     * Called by HiltLoyaltySeldeTraFragment.inject with the fragment itself, at most
     * once per instance.
     */
    void injectSeldeTra(LoyaltySeldeTraFragment fragment);
}
