/*
 * Adds Hilt injection to a BnextBottomSheetDialog subclass. On attach, the host context is wrapped
 * once by FragmentComponentManager, and the dialog is injected once through the component, cast to
 * SCASMSValidationInjector. One lazily built manager per instance backs generatedComponent, inject
 * and the view-model factory. getContext and onGetLayoutInflater hand out contexts wrapped for
 * this fragment.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.contexts.sca.SCASMSValidationFragment;
import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SCASMSValidationHiltFragment extends BnextBottomSheetDialog
        implements GeneratedComponentManager {
    /**
     * Volatile so that componentManager's unlocked read sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, and this flag keeps injection to one per instance.
     */
    private boolean injected = false;

    /**
     * Runs once. Later attaches keep the first wrapper and disableGetContextFix, even after detach.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The repeated null check inside componentLock stops a second manager from being built.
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
        // With no base context yet, null is returned unless the context fix is disabled.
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
     * The flag is set before the component call, so a throw during injection is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement SCASMSValidationInjector, or this cast throws
            // ClassCastException.
            SCASMSValidationInjector injector = (SCASMSValidationInjector) generatedComponent();
            injector.inject(UnsafeCasts.<SCASMSValidationFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach goes first, because initializeComponentContext reads super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper instead of reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // This passes on the first attach, with contextWrapper still null. A later attach to an
        // activity other than the one behind the kept wrapper fails, since the wrapper is never
        // rebuilt.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initializeComponentContext();
        inject();
    }
}
