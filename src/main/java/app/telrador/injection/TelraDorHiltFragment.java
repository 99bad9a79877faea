/*
 * Base fragment that joins subclasses to Hilt's fragment component. On attach it wraps the host
 * context once into hiltContext and injects the fragment through TelraDorInjector, using a
 * component that is created lazily and cached. getContext and onGetLayoutInflater return wrapped
 * contexts so code and inflated views reach the component. The default ViewModel factory is routed
 * through Hilt. A subclass must be a TelraDorDocumentsFragment for the injection cast to succeed.
 */
package app.telrador.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.annualcommisions.documents.TelraDorDocumentsFragment;
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class TelraDorHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper hiltContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock;
    private boolean injected;

    public TelraDorHiltFragment() {
        componentLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        if (hiltContext == null) {
            // Built only once; later calls keep this wrapper and the flag read from the same base
            // context.
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
        // With no base context, as before attach, this returns null unless the flag turns the
        // check off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return hiltContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    protected void inject() {
        if (!injected) {
            // Set before injecting, so the second onAttach overload finds it true and does not
            // inject again.
            injected = true;
            ((TelraDorInjector) generatedComponent()).injectDocumentsFragment(((TelraDorDocumentsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so the host exists before the wrapper and the component are
        // used.
        initializeComponentContext();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with this fragment's wrapped context, not the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // Throws if hiltContext was already built for a different activity; a first attach passes
        // with a null wrapper.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
