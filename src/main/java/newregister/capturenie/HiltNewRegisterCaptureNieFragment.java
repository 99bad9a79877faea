package newregister.capturenie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.auxfile.capturenie.NewRegisterCaptureNieFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that binds to a Hilt component and injects itself once, on first attach.
 */
public abstract class HiltNewRegisterCaptureNieFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;


    /**
     * Runs once; later calls keep the first wrapper and flag, even if the base context changes.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }



    /**
     * @param activity The Activity the fragment has been attached to.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initialization, so null means this is the first attach.
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach must target the same activity that the existing wrapper was built
        // from.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // The wrapper is created before injection, so injection sees the component-bound context.
        initializeComponentContext();
        inject();
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /**
     * Called when the fragment is attached to a context.
     *
     * @param context The context the fragment has been attached to.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }


    /**
     * Returns a copy of the base LayoutInflater bound to the component context.
     *
     * @param savedInstanceState The saved instance state of the Fragment's view.
     * @return LayoutInflater The LayoutInflater used to inflate the Fragment's view.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views use the component context rather than the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }



    /**
     * Returns the fragment's component manager.
     *
     * This method creates a new instance of the ComponentManager on the first call and
     * caches it. The Double Checked Locking Pattern (DCLP) is used to ensure that the
     * instance is lazily created and cached in a thread-safe way.
     *
     * @return The fragment's component manager.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile field and the second check under the lock ensure that racing threads create
        // one manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Creates the fragment's component manager.
     *
     * @return The fragment's component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the flag set at first initialization says otherwise.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Callers always receive the wrapper, never the base context.
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this Fragment with Hilt's field injector.
     */
    protected void inject() {
        // The flag is set first, so both onAttach overloads and re-attaches inject only once.
        if (!injected) {
            injected = true;
            ((NewRegisterCaptureNieFragmentInjector) generatedComponent()).injectFragment((NewRegisterCaptureNieFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
