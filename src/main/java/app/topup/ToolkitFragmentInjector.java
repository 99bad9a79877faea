/*
 * Injection hook that HiltOverlayActivityFragment casts its generated component to, for
 * ToolkitFragmentTarget.
 */
package app.topup;

public interface ToolkitFragmentInjector {
  void injectToolkitFragment(ToolkitFragmentTarget toolkitFragmentTarget);
}
