package app.di.deleteaccount;

// Implemented by the generated component to inject the warning sheet.
public interface SettingsFragmentInjector {
    /**
     * The component fills in the fields of the given warning sheet.
     */
    void injectFragment(DeleteAccountWarningSheet fragment);
}
