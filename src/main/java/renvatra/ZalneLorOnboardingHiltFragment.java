/*
 * The first attach, from either onAttach overload, runs the same fixed order: super.onAttach,
 * build the context wrapper and record the getContext() fix flag, then inject. Injection fetches
 * the generated component from a FragmentComponentManager created lazily under a lock and casts it
 * to ZalneLorOnboardingFragmentInjector. The wrapper, flag and injected marker are instance state
 * that is set once and never reset. getContext(), onGetLayoutInflater and the default view model
 * factory all hand out Hilt-aware objects built from that state.
 */
package renvatra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.zalnelor.onboarding.ZalneLorOnboardingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Wraps context and inflater so Hilt lookups reach this fragment's component, and injects
 * ZalneLorOnboardingFragment once on first attach.
 */
public abstract class ZalneLorOnboardingHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Null until initialized; onAttach(Activity) checks any later attaching activity against the
     * one this wraps.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is built, so a detached fragment returns a null context before
     * its first attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in componentManager() sees either null or a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * Dedicated lock so manager creation does not synchronize on the fragment itself.
     */
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so repeated attaches, or a retry after a failed injection,
     * skip injection.
     */
    private boolean injected = false;

    /**
     * Only the first call builds the wrapper and records the context fix flag; neither is refreshed later.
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
        // componentManager() calls this only while no manager is stored; an override can supply a
        // different manager.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when detached and the getContext() fix is not disabled; otherwise the retained
        // wrapper is returned, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory into Hilt's fragment factory, and the result is
        // used as this fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment's dependencies once. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The first call may create the component manager; the cast requires the component to
            // implement ZalneLorOnboardingFragmentInjector.
            ZalneLorOnboardingFragmentInjector injector = (ZalneLorOnboardingFragmentInjector) generatedComponent();
            // Casts to ZalneLorOnboardingFragment as the injector requires; another subclass
            // fails here.
            ZalneLorOnboardingFragment zalneLorOnboardingHiltFragment = (ZalneLorOnboardingFragment) UnsafeCasts.unsafeCast(this);
            injector.injectZalneLorOnboardingFragment(zalneLorOnboardingHiltFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Placed after super.onAttach so the wrapper wraps the attached context. inject() does
        // nothing if the other overload already injected.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the host inflater into a wrapper bound to this fragment, so views inflated
        // through it receive that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must point to the same activity now attaching. If it points to
        // another, the state check fails instead of reusing stale state.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

}
