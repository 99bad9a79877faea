/*
 * Each call builds a new ContactsRepository from component c's resources and stores it in the
 * activity's contactUtils field; passing any other instance type fails the cast with
 * ClassCastException.
 */
package com.dravono.bnext.contactselection;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;

import app.navigation.ContactsRepository;

/** Sets the @Inject members of ContactSelectionActivity. */
public final class ContactSelectionActivityInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    ((ContactSelectionActivity) instance).contactUtils = new ContactsRepository(Providers.resources(c));
  }
}
