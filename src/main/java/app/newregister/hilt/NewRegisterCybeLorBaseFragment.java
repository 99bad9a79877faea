/*
 * Hooks a BaseFragment into Hilt so its fields are injected once it attaches. Each onAttach
 * overload calls super, wraps the host context a single time, and injects through the component
 * held by the lazily created FragmentComponentManager. getContext and onGetLayoutInflater expose
 * wrapped contexts, and the default ViewModel factory goes through Hilt. A subclass must be a
 * NewRegisterCybeLorFragment, since inject casts this to that type.
 */
package app.newregister.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.cybelor.NewRegisterCybeLorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewRegisterCybeLorBaseFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

private ContextWrapper contextWrapper;


private boolean disableGetContextFix;

private boolean injected = false;

private final Object componentLock = new Object();

/**
 * volatile lets the first, unlocked check see a fully built manager from another thread; the check
 * repeated under componentLock allows only one createComponentManager call.
 */
private volatile FragmentComponentManager cachedComponentManager;

/**
 * Only the first call builds the wrapper and sets disableGetContextFix; later calls keep both.
 */
private void initializeComponentContext() {
  if (contextWrapper == null) {
    contextWrapper = FragmentComponentManager.createContextWrapper(
        super.getContext(), this);
    disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
}

public final FragmentComponentManager componentManager() {
  if (cachedComponentManager == null) {
    synchronized (componentLock) {
      if (cachedComponentManager == null) {
        cachedComponentManager = createComponentManager();
      }
    }
  }
  return cachedComponentManager;
}

protected FragmentComponentManager createComponentManager() {
  return new FragmentComponentManager(this);
}

@Override
public final Object generatedComponent() {
  return componentManager().generatedComponent();
}

@Override
public Context getContext() {
  // With no host context, a wrapper is returned only if disableGetContextFix was set when it was built.
  if (super.getContext() == null && !disableGetContextFix) {
    return null;
  }
  initializeComponentContext();
  return contextWrapper;
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  // The superclass factory is handed to Hilt's DefaultViewModelFactories, which returns the
  // factory used for this fragment's ViewModels.
  return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}

protected void inject() {
  if (!injected) {
    // Set ahead of the injector call, so the second onAttach overload finds it true and skips, and
    // an injection that throws is not retried.
    injected = true;
    ((NewRegisterCybeLorInjector) this.generatedComponent()).injectNewRegisterCybeLorFragment(NewRegisterCybeLorFragment.class.cast(UnsafeCasts.unsafeCast(this)));
  }
}

@Override
public void onAttach(Context context) {
  // super must run first; otherwise super.getContext() could still be null when the wrapper is
  // built.
  super.onAttach(context);
  initializeComponentContext();
  inject();
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(
      savedInstanceState);
  // Makes a fresh wrapper around the inflater on every call instead of reusing contextWrapper, and
  // returns an inflater cloned with it.
  return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this));
}

@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);

  ContextWrapper wrapper = contextWrapper;
  // Passes on first attach while the wrapper is null; afterwards the wrapper's Activity must be
  // the same object as the new one, so reattaching to a different activity throws.
  Preconditions.checkState(wrapper == null
    || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

  initializeComponentContext();
  inject();
}
}
