package app.hilt.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextFullScreenDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Full screen dialog base that builds its component lazily and injects itself once through
 * OverlayPromptInjector.
 */
public abstract class HiltOverlayPrompt extends BnextFullScreenDialog implements GeneratedComponentManager {
    private volatile FragmentComponentManager componentManagerCache;
    private final Object lock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    /**
     * Runs only once; later calls keep the first wrapper and getContext() fix flag.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager of this fragment, creating it lazily on first use.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking after creation. The inner check ensures only one
        // manager is ever stored.
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Creates the {@link FragmentComponentManager} hosting the generated component.
     *
     * <p>Defaults to a new component manager instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Default implementation of the {@link GeneratedComponentManager#generatedComponent()} method.
     *
     * <p>This method directly calls through to {@code componentManager().generatedComponent()}.
     *
     * @see GeneratedComponentManager#generatedComponent()
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach. Once disableGetContextFix is true, the stored wrapper is
        // returned even without a super context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Each call wraps the superclass factory again; nothing is cached here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment through the generated component, only once. You can override this
     * method to change that behavior.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a throwing injection is not retried on a later attach.
            injected = true;
            OverlayPromptInjector injector = (OverlayPromptInjector) generatedComponent();
            // This instance must be a HiltOverlayPrompt, or the cast throws
            // ClassCastException.
            injector.injectOverlayPrompt((HiltOverlayPrompt) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, because super.getContext() is null before the host is
        // attached.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around this dialog instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already created context wrapper must belong to the activity being attached to
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkArgument(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
