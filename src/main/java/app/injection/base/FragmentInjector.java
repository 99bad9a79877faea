/*
 * Contract that BaseHiltFragment.inject() casts the fragment component to; it then fills the
 * fragment.
 */
package app.injection.base;

public interface FragmentInjector {
    void inject(ContactsListFragment fragment);
}
