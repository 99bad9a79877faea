package app.newregister.auxfile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.auxfile.reviewauximage.NewRegisterReviewAuxImageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the aux image review fragment: provides its component, a wrapped context and one-time
 * field injection.
 */
public abstract class NewRegisterReviewAuxImageBaseFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType>
        implements GeneratedComponentManager {

    /**
     * Lock used to protect updates to the {@link #cachedComponentManager} instance.
     */
    private final Object componentManagerLock = new Object();

    /**
     * The cached instance of the component manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;


    /**
     * The context wrapper handed out by {@link #getContext()}, created lazily.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Built only once; later calls keep the first wrapper and the getContext() fix flag read at that
     * moment.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the lock ensures only
     * one manager is ever created.
     */
    public final FragmentComponentManager componentManager() {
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
     * Creates a new component manager {@link FragmentComponentManager}.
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
        // Before the first attach there is no wrapper, so this returns null like Fragment does.
        // If the getContext() fix is disabled, the cached wrapper keeps being returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform default factory is handed to the wrapping factory rather than discarded.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeated call never injects twice; a failed injection is
            // not retried.
            injected = true;
            ((NewRegisterReviewAuxImageInjector) generatedComponent()).inject((NewRegisterReviewAuxImageFragment)
                    UnsafeCasts.unsafeCast(this));
        }
    }


    // Override Fragment.onAttach()
    @Override
    public void onAttach(Context context) {
        // Runs first so super.getContext() is available when the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context bound to this fragment's component.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Re-attaching to a different activity means the fragment was retained, which is not supported.
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means the first attach; otherwise the activity behind it must be this
        // one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
