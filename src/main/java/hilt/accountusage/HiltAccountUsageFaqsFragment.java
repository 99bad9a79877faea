package hilt.accountusage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.accountusage.faqs.AccountUsageFaqsFragment;
import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link AccountUsageFaqsFragment}.
 * It wraps the fragment context and injects the fragment when it is attached.
 */
public abstract class HiltAccountUsageFaqsFragment extends BnextBottomSheetDialog implements GeneratedComponentManager {
    /** Manager of the component that builds the dependencies of this fragment. */
    private volatile FragmentComponentManager componentManagerCache;

    /**
     * Guards the one-time creation of componentManagerCache, so createComponentManager runs at
     * most once for this fragment.
     */
    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    /**
     * This is set before the injector call, so the fragment is injected at most once per instance,
     * whichever onAttach overload runs first.
     */
    private boolean injected = false;

    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        if(componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager that builds the dependencies of this fragment.
     *
     * @return The {@link FragmentComponentManager} for this fragment.
     */
    public final FragmentComponentManager componentManager() {
        // This is a double-checked read. The volatile field skips the lock once it is set, and the
        // second check stops two threads from each creating a manager.
        if(componentManagerCache == null) {
            synchronized(componentManagerLock) {
                if(componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
    /**
     * Creates the component manager of this fragment.
     * @return A new {@link FragmentComponentManager} for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AccountUsageFaqsInjector) generatedComponent()).injectFragment((AccountUsageFaqsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null, like a plain fragment. Once disableGetContextFix is
        // true, the cached wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment. cloneInContext leaves the
        // superclass inflater unchanged.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This runs before initializeComponentContext, so it compares against the wrapper from an
        // earlier attach. On the first attach componentContext is null and the condition holds.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
