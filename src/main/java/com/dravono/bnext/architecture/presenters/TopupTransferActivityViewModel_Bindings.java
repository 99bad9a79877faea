/*
 * Registers the top-up transfer view model under its class name. The provider creates a new
 * instance each call from four lookups on the singleton component, in this order: cards
 * repository, transfer repository, the object from AccountsRepositoryImplProvision, and the user
 * repository.
 */
package com.dravono.bnext.architecture.presenters;

import androidx.lifecycle.ViewModel;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import com.dravono.bnext.di.data.AccountsRepositoryImplProvision;
import com.dravono.bnext.di.data.CardsRepositoryProvision;
import com.dravono.bnext.di.data.TransferRepositoryProvision;
import com.dravono.bnext.di.data.UserRepositoryProvision;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model binding of TopupTransferActivityViewModel: built with its constructor's arguments from the singleton
 * component.
 */
public final class TopupTransferActivityViewModel_Bindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {
    final SingletonC s = c == null ? null : c.singletonC();
    // The four lookups share the one s computed above, which is null when c was null.
    map.put(TopupTransferActivityViewModel.class.getName(), () -> new TopupTransferActivityViewModel(CardsRepositoryProvision.get(s), TransferRepositoryProvision.get(s), AccountsRepositoryImplProvision.get(s), UserRepositoryProvision.get(s)));
  }
}
