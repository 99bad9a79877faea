/*
 * Assigns an AddressFormatter straight into the addressFormatter field of a
 * SettingsPersonalDataActivity, with no null check.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings;

import app.navigation.AddressFormatter;

public final class PersonalDataActivityMembersInjector {
  public static void injectFactory(SettingsPersonalDataActivity instance, AddressFormatter factory) {
    instance.addressFormatter = factory;
  }
}
