package fragments.args;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.marketplace.providers.common.ProviderGenericInfoAnswerFragment;

/**
 * Injects a {@code ProviderGenericInfoAnswerFragment} that is in a Hilt application.
 */
public interface ProviderGenericInfoAnswerInjector {

    /** Injects the dependencies of the given fragment. */
    void injectFragment(ProviderGenericInfoAnswerFragment providerGenericInfoAnswerFragment);
}
