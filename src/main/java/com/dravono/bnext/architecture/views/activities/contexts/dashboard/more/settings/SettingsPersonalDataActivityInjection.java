/*
 * Implements Injectors.Members for SettingsPersonalDataActivity: it builds the address formatter
 * from c through Formatters and passes it, with the activity, to
 * PersonalDataActivityMembersInjector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;

import com.dravono.bnext.di.data.Formatters;

/** Sets the @Inject members of SettingsPersonalDataActivity. */
public final class SettingsPersonalDataActivityInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    // The cast throws ClassCastException for any other instance type.
    PersonalDataActivityMembersInjector.injectFactory((SettingsPersonalDataActivity) instance, Formatters.addressFormatter(c));
  }
}
