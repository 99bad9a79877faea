/*
 * Binds the card selector view model under its class name. The provider creates a new instance
 * each call, around the object that CardsRepositoryProvision returns for the singleton component.
 */
package com.dravono.bnext.architecture.presenters;

import androidx.lifecycle.ViewModel;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import com.dravono.bnext.di.data.CardsRepositoryProvision;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model binding of VelbeVioCardSelectorFragmentViewModel: built with its constructor's arguments from the singleton
 * component.
 */
public final class VelbeVioCardSelectorFragmentViewModel_Bindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {
    final SingletonC s = c == null ? null : c.singletonC();
    // s may be null here; it is forwarded to the lookup as it is.
    map.put(VelbeVioCardSelectorFragmentViewModel.class.getName(), () -> new VelbeVioCardSelectorFragmentViewModel(CardsRepositoryProvision.get(s)));
  }
}
