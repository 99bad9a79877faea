/*
 * Adds Hilt injection to a BaseFragment subclass whose instances are
 * NewRegisterAdditionalInformationFormFragment. Either onAttach overload wraps the base context,
 * then fetches the generated component from a once-created FragmentComponentManager, casts it to
 * NewRegisterAdditionalInformationFormComponent and injects the fragment. Contexts handed out by
 * getContext and by layout inflaters are Hilt wrappers tied to this fragment, and the default
 * ViewModel factory is Hilt's. The injected flag and the volatile manager cache limit injection
 * and manager creation to once each per instance.
 */
package newregister.additionalinformation.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.newregister.additionalinformation.NewRegisterAdditionalInformationFormFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewRegisterAdditionalInformationFormFragmentBase<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper is built once. A later base context does not replace it, and disableGetContextFix keeps
    // its first value.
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

  /**
   * Runs at most once per instance from inside componentManager()'s lock; a subclass override
   * changes which manager every later generatedComponent() call uses.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null only when there is no base context and the getContext() fix is not disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's DefaultViewModelFactories, whose result becomes the
    // factory ViewModelProvider uses when no factory is passed explicitly.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set first: the Context and Activity onAttach overloads both call inject(), and only the
      // first call reaches the component.
      injected = true;
      NewRegisterAdditionalInformationFormComponent component = (NewRegisterAdditionalInformationFormComponent) generatedComponent();
      // The object from UnsafeCasts.unsafeCast(this) must be a NewRegisterAdditionalInformationFormFragment, or
      // this cast throws.
      NewRegisterAdditionalInformationFormFragment fragment = (NewRegisterAdditionalInformationFormFragment) UnsafeCasts.unsafeCast(this);
      component.injectAdditionalInformationForm(fragment);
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
    // The clone's context is a new wrapper made on every call, so views inflated with it get a
    // context that carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext can set it: null on the first attach passes; a
    // wrapper from an earlier attach must point at the same activity, otherwise checkState fails
    // because the fragment was kept across hosts.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
