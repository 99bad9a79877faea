package jalmevia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.crypto.JalmeViaFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.f_2;

import zm.c_2;
import zm.d_2;
import zm.e_2;

/**
 * Base class for fragments that use Hilt.
 */
public abstract class JalmeViaHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements c_2 {

    /**
     * Null until first attach and built once, then reused on later attaches.
     */
    private ContextWrapper componentContext;

    /**
     * Lets getContext keep returning the wrapper after the superclass context becomes null.
     */
    private boolean hasBaseContext;

    /**
     * Volatile plus the lock give double-checked creation: only one manager is made, and readers
     * see it fully built.
     */
    private volatile f_2 cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, and this flag limits it to one run. It is set before
     * injecting, so a failed injection is not retried.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            hasBaseContext = tm.a_2.a(super.getContext());
        }
    }

    /**
     * Returns The ComponentManager for this Fragment.
     */
    public final f_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; after that the wrapper is returned even if the
        // superclass context is gone.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
        return wm.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment through the generated component the first time it is called.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement the
            // injector.
            JalmeViaFragmentInjector injector = (JalmeViaFragmentInjector) generatedComponent();
            JalmeViaFragment fragment = (JalmeViaFragment) e_2.a(this);
            injector.inject(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component context instead of the plain activity
        // context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, which would make it non-null.
        ContextWrapper wrappedContext = componentContext;
        // Passes on first attach or when re-attached to the same activity. It fails when the
        // fragment is retained across a different activity.
        d_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
