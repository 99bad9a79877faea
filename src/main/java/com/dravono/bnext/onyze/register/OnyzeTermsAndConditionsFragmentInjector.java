package com.dravono.bnext.onyze.register;

/**
 * Hilt injector for {@link OnyzeTermsAndConditionsFragment}.
 */
public interface OnyzeTermsAndConditionsFragmentInjector {

    /**
     * Implemented by the component that OnyzeTermsAndConditionsBaseFragment casts to this type
     * before injecting.
     */
    void inject( OnyzeTermsAndConditionsFragment fragment );
}
