package com.dravono.bnext.architecture.views.activities.base;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;

import android.app.Activity;

import redirection.Analytics;

/**
 * Sets the @Inject members of BaseViewModelActivity (the three dispatchers and the redirection
 * helper) for every activity built on it.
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
        () -> new Analytics(BaseViewModelActivityInjection::redirectIfAllowed)));
  }

  /**
   * app.navigation.DashboardRedirector opens the screens of every feature; like the screens' injectors, it is
   * found by name, so that each activity can be built while a feature it may open is not in the build.
   */
  private static boolean redirectIfAllowed(Activity activity, boolean force) {
    try {
      Class<?> redirector = Class.forName("app.navigation.DashboardRedirector");
      Object result = redirector.getMethod("redirectIfAllowed", Activity.class, boolean.class)
          .invoke(redirector.getDeclaredConstructor().newInstance(), activity, force);
      return Boolean.TRUE.equals(result);
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }
}
