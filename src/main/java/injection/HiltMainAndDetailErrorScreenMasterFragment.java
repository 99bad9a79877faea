/*
 * Abstract base that connects a fragment to Hilt: it lazily builds a FragmentComponentManager,
 * wraps the host context so getContext() and inflated views carry this fragment's component, and
 * injects the concrete MainAndDetailErrorScreenMasterFragment once. Attachment drives the setup.
 * onAttach creates the wrapper, reads the getContext() fix flag, then calls inject(), which casts
 * generatedComponent() to MainAndDetailErrorScreenMasterFragmentInjector. The wrapper, the flag
 * and the injected marker are set once and never reset, so attaching again to another activity is
 * rejected.
 */
package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.common.MainAndDetailErrorScreenMasterFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltMainAndDetailErrorScreenMasterFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Wrapper over the host context, built on first attach and then kept; getContext() returns it
     * in place of the raw host context.
     */
    private ContextWrapper componentContext;
    /**
     * Remains false until initializeComponentContext() first runs, so before the first attach
     * getContext() returns null whenever the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked lock in componentManager() publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean injected = false;

    /**
     * Only the first call, while componentContext is null, sets both values, and both are read
     * from the same base context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Overridable hook; the lock in componentManager() means it runs at most once per fragment.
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
        // Returns null while detached unless Hilt's getContext() fix is disabled.
        // Then the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed over as the delegate Hilt falls back on for view models it
        // does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // androidx's onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment, so both overrides can run for one attach; this check keeps injection to a
        // single call.
        if (!this.injected) {
            // Set before the component call, so an exception during injection leaves it true and
            // injection is not retried; the cast below needs the runtime object to be a
            // MainAndDetailErrorScreenMasterFragment.
            this.injected = true;
            ((MainAndDetailErrorScreenMasterFragmentInjector) generatedComponent()).inject((MainAndDetailErrorScreenMasterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // This may already run onAttach(Activity) below, which then leaves the next two calls with
        // nothing to do.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapper tied to this fragment, so views inflated through it can
        // reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is never cleared, so a later attach must use the same activity.
        // Example: the first attach to activity A wraps A; attaching to B afterwards finds A, A !=
        // B, and the check fails.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
