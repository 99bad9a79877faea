/*
 * Base fragment that attaches a Hilt fragment component to BaseFragment's lifecycle and injects
 * the instance as an ActivateCardInputFragment. On attach it wraps the host context once, then
 * injects once through the generated component cast to ActivateCardInputInjector. The component
 * manager is created lazily and shared under componentLock. getContext, layout inflation and the
 * default ViewModel factory all route through Hilt, so lookups resolve against this fragment's
 * component.
 */
package injectors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.activatecard.ActivateCardInputFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;


  /**
   * Volatile so that a manager published under componentLock is seen fully built by threads that
   * read it without taking the lock.
   */
  private volatile FragmentComponentManager componentManagerCache;


  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        // Second check under the lock: if two threads both pass the first test, only one of them
        // calls createComponentManager.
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
    // Null before attach. After detach, the wrapper is still returned if the getContext() fix is
    // disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Injects this instance only once, on first attach.
  protected void inject() {
    if (!injected) {
      // Set before the call, so an injection that throws or re-enters is never attempted a second
      // time.
      injected = true;
      ((ActivateCardInputInjector) generatedComponent()).injectActivateCardInputFragment((ActivateCardInputFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    // Runs after super.onAttach so that super.getContext() is non-null. If both onAttach overloads
    // run for one attach, the null check in initializeComponentContext and the injected flag make
    // the second pass a no-op.
    initializeComponentContext();
    inject();
  }

  @Override

  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Views inflated through the clone get a context wrapped around this fragment, not the bare
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override

  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();

    inject();
  }
}
