/*
 * Member-injection method that the generated component provides for DetailsAccountOptionsFragment.
 */
package app.di.fragment;

public interface ViewModelKeyInjector {
    void injectViewModelKey(DetailsAccountOptionsFragment fragment);
}
