/*
 * Abstract base for BradeLorStep1Fragment that sits on BradeLorBaseFragment and links it to a Hilt
 * component. The FragmentComponentManager is created lazily and reused by generatedComponent(), by
 * inject() and by the ViewModel factory. Attaching builds a context wrapper once, then injects
 * through BradeLorStep1Injector; getContext() and onGetLayoutInflater() expose that wrapper so
 * views inflated here reach the component. The wrapper must exist before injection, and the
 * Activity form of onAttach rejects attaching to a different activity.
 */
package app.changepin.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin.BradeLorBaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin.BradeLorStep1Fragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BradeLorStep1FragmentBase<PresenterType extends UiStateViewModel> extends BradeLorBaseFragment<PresenterType> implements GeneratedComponentManager {
    /**
     * Volatile so the lock-guarded creation in componentManager() is seen complete by every
     * thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initializeComponentContext() {
        // The first wrap is kept for the life of the instance; the activity-mismatch check in
        // onAttach(Activity) compares against it.
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager componentManager() {
        // Outer check avoids locking once created; the inner check under componentLock keeps
        // racing callers from building two managers.
        if(this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if(this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    /**
     * Subclasses may override; it runs at most once per instance, from componentManager().
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach. Once disableGetContextFix is true, it
        // keeps returning the cached wrapper even after super's context is null.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes Hilt's fallback for view models outside its own bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects this fragment through the generated component only once.
    protected void inject() {
        if(!this.injected) {
            // Flipping the flag before injecting guards against a repeated or re-entrant attach
            // injecting twice.
            this.injected = true;
            ((BradeLorStep1Injector)this.generatedComponent()).inject((BradeLorStep1Fragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach has to run first, or super.getContext() would still be null when the
        // wrapper is created.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper lets inflated views find this fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // On first attach componentContext is null and the check passes. If the wrapper was built
        // under activity A and this attach passes activity B, sameActivity becomes false and
        // checkState throws.
        if(this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
