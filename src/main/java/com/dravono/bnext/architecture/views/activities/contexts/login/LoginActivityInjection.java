/*
 * Casts the instance it is handed to LoginActivity and passes it, with the storage helper taken
 * from c, to LoginActivityMembersInjector.injectFactory; any other instance fails the cast.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;

/** Sets the @Inject members of LoginActivity. */
public final class LoginActivityInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    LoginActivityMembersInjector.injectFactory((LoginActivity) instance, Providers.storageHelper(c));
  }
}
