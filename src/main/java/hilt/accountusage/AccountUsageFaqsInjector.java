package hilt.accountusage;

import com.dravono.bnext.accountusage.faqs.AccountUsageFaqsFragment;

/**
 * Injects a {@code AccountUsageFaqsFragment} that is in a Hilt application.
 */
public interface AccountUsageFaqsInjector {

    /** Injects the dependencies of the given fragment. */
    void injectFragment(AccountUsageFaqsFragment accountUsageFaqsFragment);
}
