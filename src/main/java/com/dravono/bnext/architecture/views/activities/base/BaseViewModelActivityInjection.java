package com.dravono.bnext.architecture.views.activities.base;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;

import app.navigation.DashboardRedirector;
import redirection.Analytics;

/**
 * Sets the @Inject members of BaseViewModelActivity (the three dispatchers and the redirection
 * helper, which opens a pending link's screen through DashboardRedirector) for every activity built on it.
 */
public final class BaseViewModelActivityInjection implements Injectors.Members {
  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    BaseViewModelActivity activity = (BaseViewModelActivity) instance;
    BaseViewModelActivityMembersInjector.injectMainDispatcher(activity, Providers.mainDispatcher(c));
    BaseViewModelActivityMembersInjector.injectIoDispatcher(activity, Providers.ioDispatcher(c));
    BaseViewModelActivityMembersInjector.injectDefaultDispatcher(activity, Providers.defaultDispatcher(c));
    BaseViewModelActivityMembersInjector.injectRedirectionHelper(activity, c.singleton(Analytics.class,
        () -> new Analytics((a, force) -> new DashboardRedirector().redirectIfAllowed(a, force))));
  }
}
