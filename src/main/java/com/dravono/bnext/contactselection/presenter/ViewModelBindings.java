package com.dravono.bnext.contactselection.presenter;

import androidx.lifecycle.ViewModel;
import app.navigation.ContactsRepository;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import com.dravono.bnext.di.data.Providers;
import com.dravono.bnext.di.data.UserRepositoryProvision;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model bindings of the presenters of this package: each built with its constructor's
 * arguments from the singleton component.
 */
public final class ViewModelBindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {
    final SingletonC s = c == null ? null : c.singletonC();
    map.put(ContactSelectionActivityViewModel.class.getName(), () -> new ContactSelectionActivityViewModel(UserRepositoryProvision.get(s), new ContactsRepository(Providers.resources(s))));
  }
}
