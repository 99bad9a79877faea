/*
 * Injection entry point that HelpSupportImagesHiltFragment reaches by casting its generated
 * component to it.
 */
package app.helpsupport;

public interface HelpSupportImagesFragmentInjector {
    void injectHelpSupportImagesFragment(HelpSupportImagesFragment helpSupportImagesFragment);
}
