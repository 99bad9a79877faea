package com.dravono.bnext.onyze.register;

/**
 * Hilt injector for {@link OnyzeTermsAndConditionsNavHostActivity}.
 */
public interface OnyzeTermsAndConditionsNavHostActivityInjector {

    /**
     * Implemented by the component that OnyzeTermsAndConditionsBaseActivity casts to this type
     * before injecting.
     */
    void inject( OnyzeTermsAndConditionsNavHostActivity activity );
}
