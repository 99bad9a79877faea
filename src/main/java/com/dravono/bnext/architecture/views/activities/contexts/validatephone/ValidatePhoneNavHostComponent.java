package com.dravono.bnext.architecture.views.activities.contexts.validatephone;

/**
 * HiltValidatePhoneNavHostActivity casts its component to this type, so that component must implement this
 * interface.
 */
public interface ValidatePhoneNavHostComponent {
    void injectValidatePhoneNavHost(ValidatePhoneNavHostActivity validatePhoneNavHostActivity);
}
