package com.dravono.bnext.newregister.error;

/**
 * Hilt injector for {@link NewRegisterErrorActivity}.
 */
public interface NewRegisterErrorActivityInjector {

    /**
     * Implemented by the component that NewRegisterErrorBaseActivity casts to this type before
     * injecting.
     */
    void inject( NewRegisterErrorActivity activity );

}
