/*
 * Gives a BaseFragment subclass Hilt member injection, for instances that are
 * LoyaltyTransactionListFragment. Each onAttach overload first builds a wrapper around the base
 * context, then injects once through the component from a FragmentComponentManager that is created
 * lazily under a lock. getContext and onGetLayoutInflater hand out wrapped contexts, and default
 * ViewModel creation goes through Hilt's fragment factory. The wrapper, the injected flag and the
 * cached manager are set on first use and never cleared.
 */
package loyalty.transactions.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.loyalty.transactions.list.LoyaltyTransactionListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LoyaltyTransactionListFragmentBase<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

  /**
   * Built from the base context on the first onAttach, or on the first getContext call that finds
   * a base context, and kept afterwards; onAttach(Activity) uses it to detect reattachment to
   * another activity.
   */
  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;
  /**
   * volatile so a thread taking the unlocked fast path in componentManager() sees a fully built
   * manager, not a half-initialised one.
   */
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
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
    // Returns null only while there is no base context and no earlier wrapper set disableGetContextFix.
    // Otherwise the wrapper is returned, built on first use.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so when both onAttach overloads run, or onAttach runs again, the
      // component injects only once.
      injected = true;
      LoyaltyTransactionListFragmentComponent component = (LoyaltyTransactionListFragmentComponent) generatedComponent();
      // Holds only when this instance is a LoyaltyTransactionListFragment, the one type
      // injectLoyaltyFragment accepts.
      LoyaltyTransactionListFragment fragment = (LoyaltyTransactionListFragment) UnsafeCasts.unsafeCast(this);
      component.injectLoyaltyFragment(fragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext runs: on the first attach it is null and the
    // check passes; if an earlier attach wrapped activity A and this one passes activity B,
    // checkState fails with the message below.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
