/*
 * Declares the injection method that HiltProviderRiaNavHostActivity calls on its generated
 * component.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.providers.ria;

// SEE RIA ACTVITY HOST
public interface ProviderRiaNavHostComponent {
    void inject(ProviderRiaNavHostActivity navHostActivity);
}
