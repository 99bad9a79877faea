/*
 * Adds Hilt injection to a BaseFragment subclass. On attach, the host context is wrapped once by
 * FragmentComponentManager, and the fragment is injected once through the component, cast to
 * PecuniaSCAWebViewInjector. A single lazily built manager per instance serves generatedComponent,
 * inject and the view-model factory. getContext and onGetLayoutInflater return contexts wrapped
 * for this fragment.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.sca.PecuniaSCAWebViewFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PecuniaSCAWebViewHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType>
        implements GeneratedComponentManager {
    /**
     * Volatile so that the lock-free read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Each onAttach overload calls inject, and this flag limits injection to once per instance.
     */
    private boolean injected = false;

    /**
     * The null check makes this run once. Later attaches reuse the first wrapper and
     * disableGetContextFix.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: only the first callers take componentLock, and the inner check keeps
     * the manager unique.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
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
        // Before attach there is no base context, and null is returned unless the context fix
        // is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    /**
     * Hilt's fragment factory wraps the default factory from super.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Setting the flag first means a throw during injection is not retried on a later attach.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component has to implement PecuniaSCAWebViewInjector, or this cast throws
            // ClassCastException.
            PecuniaSCAWebViewInjector injector = (PecuniaSCAWebViewInjector) generatedComponent();
            injector.inject(UnsafeCasts.<PecuniaSCAWebViewFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew rather than reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // This passes on the first attach, while contextWrapper is null. Re-attaching to a
        // different activity than the one behind the kept wrapper fails, since the wrapper is
        // never replaced.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initializeComponentContext();
        inject();
    }
}
