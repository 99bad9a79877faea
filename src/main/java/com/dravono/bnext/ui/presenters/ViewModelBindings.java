/*
 * Puts a factory for four view models into the given map, each keyed by its class's name. Every
 * factory builds a new instance on each call and passes the component's singleton part to the
 * provision helpers for its repositories. ContactListScreenViewModel also gets a new
 * ContactsRepository built on the component's resources.
 */
package com.dravono.bnext.ui.presenters;

import androidx.lifecycle.ViewModel;
import app.navigation.ContactsRepository;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import com.dravono.bnext.di.data.AccountsRepositoryImplProvision;
import com.dravono.bnext.di.data.ResidenceRepositoryImplProvision;
import com.dravono.bnext.di.data.TransferRepositoryProvision;
import com.dravono.bnext.di.data.UserRepositoryProvision;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model bindings of the presenters of this package: each built with its constructor's
 * arguments from the singleton component, under the key its key holder gives.
 */
public final class ViewModelBindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {
    // A null c gives a null s, which is passed as it is to every provision helper.
    final SingletonC s = c == null ? null : c.singletonC();
    map.put(RequestMoneyPopupViewViewModel.class.getName(), () -> new RequestMoneyPopupViewViewModel(TransferRepositoryProvision.get(s)));
    map.put(ContactListScreenViewModel.class.getName(), () -> new ContactListScreenViewModel(UserRepositoryProvision.get(s), new ContactsRepository(Providers.resources(s))));
    map.put(StatementListScreenViewModel.class.getName(), () -> new StatementListScreenViewModel(AccountsRepositoryImplProvision.get(s)));
    map.put(EditAddressScreenViewModel.class.getName(), () -> new EditAddressScreenViewModel(ResidenceRepositoryImplProvision.get(s)));
  }
}
