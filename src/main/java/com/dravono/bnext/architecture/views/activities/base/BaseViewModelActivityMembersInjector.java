/*
 * Dagger members injector that fills the four injectable fields of BaseViewModelActivity: the
 * main, IO and default coroutine dispatchers and the Analytics value kept in redirectionHelper.
 * The constructor only stores providers. injectMembers asks each provider for a value at injection
 * time and hands it to the matching static setter, which writes the field directly. The static
 * setters can also be called on their own to fill a single field of an instance.
 */
package com.dravono.bnext.architecture.views.activities.base;

import com.dravono.bnext.common.di.UiStateViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

import redirection.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelActivityMembersInjector<ViewModelType extends UiStateViewModel> implements MembersInjector<BaseViewModelActivity<ViewModelType>> {

    @Override
    public void injectMembers(BaseViewModelActivity<ViewModelType> instance) {
        // get() is called on every provider each time injectMembers runs, in the order main, IO,
        // default, then redirectionHelper.
        injectMainDispatcher(instance, mainDispatcher.get());
        injectIoDispatcher(instance, ioDispatcher.get());
        injectDefaultDispatcher(instance, defaultDispatcher.get());
        injectRedirectionHelper(instance, redirectionHelperProvider.get());
    }

    private final Provider<CoroutineDispatcher> mainDispatcher;

    private final Provider<CoroutineDispatcher> ioDispatcher;

    private final Provider<CoroutineDispatcher> defaultDispatcher;

    /**
     * Supplies the value written to the activity's redirectionHelper field.
     */
    private final Provider<Analytics> redirectionHelperProvider;

    /**
     * Providers are only stored here; no value is requested until injectMembers runs.
     */
    private BaseViewModelActivityMembersInjector(Provider<CoroutineDispatcher> mainDispatcher,
        Provider<CoroutineDispatcher> ioDispatcher,
        Provider<CoroutineDispatcher> defaultDispatcher,
        Provider<Analytics> redirectionHelperProvider) {
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.redirectionHelperProvider = redirectionHelperProvider;
    }

    /**
     * Writes the field with no check, so a null argument leaves the field null.
     */
    public static <ViewModelType extends UiStateViewModel> void injectDefaultDispatcher(
            BaseViewModelActivity<ViewModelType> instance, CoroutineDispatcher defaultDispatcher) {
        instance.defaultDispatcher = defaultDispatcher;
    }

    public static <ViewModelType extends UiStateViewModel> void injectIoDispatcher(
            BaseViewModelActivity<ViewModelType> instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    public static <ViewModelType extends UiStateViewModel> void injectMainDispatcher(
            BaseViewModelActivity<ViewModelType> instance, CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }

    public static <ViewModelType extends UiStateViewModel> void injectRedirectionHelper(
            BaseViewModelActivity<ViewModelType> instance, Analytics redirectionHelper) {
        instance.redirectionHelper = redirectionHelper;
    }
}
