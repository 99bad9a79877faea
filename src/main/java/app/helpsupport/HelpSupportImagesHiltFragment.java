/*
 * Hilt base fragment for HelpSupportImagesFragment. Attaching through either onAttach overload
 * builds a context wrapper once and then injects once. Injection goes through a lazily created
 * FragmentComponentManager whose generated component is cast to HelpSupportImagesFragmentInjector.
 * The wrapper and both flags persist for the instance's lifetime, so getContext() can keep
 * returning the wrapper. Inflaters and the default view model factory are likewise routed through
 * Hilt.
 */
package app.helpsupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HelpSupportImagesHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Null before initialization; once set, onAttach(Activity) uses its activity to detect
     * attachment to a different one.
     */
    private ContextWrapper contextWrapper;
    /**
     * Starts false, so getContext() on a detached fragment returns null until the wrapper has been
     * created.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unsynchronized first read in componentManager() cannot observe a partly
     * built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Marked true ahead of the injector call, so a thrown injection is not attempted again on a
     * later attach.
     */
    private boolean injected = false;

    /**
     * Creates the wrapper only once; the getContext() fix flag is recorded alongside it and never
     * refreshed.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }

        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        // componentManager() calls this only while no manager is stored; subclasses may override
        // it to return another manager.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when detached and the getContext() fix is not disabled; otherwise the retained
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to Hilt's fragment factory, which is returned as
        // this fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment's dependencies once. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // May create the component manager on this first use; the cast fails unless the
            // component implements HelpSupportImagesFragmentInjector.
            HelpSupportImagesFragmentInjector injector = (HelpSupportImagesFragmentInjector) generatedComponent();
            // Works only for a HelpSupportImagesFragment instance; any other subclass fails at
            // this cast.
            HelpSupportImagesFragment helpSupportImagesFragment = (HelpSupportImagesFragment) UnsafeCasts.unsafeCast(this);
            injector.injectHelpSupportImagesFragment(helpSupportImagesFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created after super.onAttach, from the attached context. If the other
        // overload ran first, both steps do nothing.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper bound to this fragment, so views inflated from it
        // receive that wrapper as context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once a wrapper exists, the attaching activity must match the wrapper's activity. A
        // different one fails the state check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

}
