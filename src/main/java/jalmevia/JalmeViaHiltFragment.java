/*
 * Gives a BaseFragment subclass its Hilt wiring. On either onAttach overload it wraps the attached
 * context once, then injects the fragment at most once through the generated component, cast to
 * JalmeViaFragmentInjector. The component manager is created lazily and shared safely across
 * threads. getContext and the layout inflater hand out wrapped contexts, and view models come from
 * a Hilt factory layered over the default one.
 */
package jalmevia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.crypto.JalmeViaFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for fragments that use Hilt.
 */
public abstract class JalmeViaHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

    /**
     * Built once from the superclass context and then reused for good, which is why
     * onAttach(Activity) checks that it still belongs to the activity being attached.
     */
    private ContextWrapper componentContext;

    /**
     * Set at the same moment as componentContext; while it is false, getContext returns null
     * whenever the superclass has no context.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built instance
     * published by another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Makes inject run once however many times, and through whichever onAttach overload, the
     * fragment is attached.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same context as the wrapper, so the flag stays fixed after the first
            // wrap.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns The ComponentManager for this Fragment.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that two threads that both saw null do not
                // create two managers.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Called by componentManager only for its first creation, and can be overridden to supply a
     * different manager.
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
        // Returns null before any attach; if the getContext() fix is disabled, the wrapper is returned
        // even after the superclass context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt, which returns the factory used for this
        // fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment through the generated component the first time it is called.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a call that re-enters during injection does nothing
            // further.
            injected = true;
            JalmeViaFragmentInjector injector = (JalmeViaFragmentInjector) generatedComponent();
            // unsafeCast lets this abstract base stand as the concrete fragment; the explicit cast
            // succeeds only if this object really is a JalmeViaFragment.
            JalmeViaFragment fragment = (JalmeViaFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is already set when the wrapper is
        // built.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated for this fragment get a clone of the inflater whose context wraps both
        // the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // componentContext is null only on the first attach; after that it must still point at
        // this activity, so a retained fragment reattached to a new activity fails here instead of
        // keeping the old wrapper.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
