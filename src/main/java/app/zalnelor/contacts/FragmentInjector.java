/*
 * HiltViewModelFragment casts its generated component to this type to inject
 * ZalneLorContactsFragment2.
 */
package app.zalnelor.contacts;

public interface FragmentInjector {
    void inject(ZalneLorContactsFragment2 fragment);
}
