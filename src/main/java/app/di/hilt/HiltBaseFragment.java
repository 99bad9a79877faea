package app.di.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.newregister.password.NewRegisterPasswordFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that lazily creates a FragmentComponentManager, wraps its context and inflater
 * with it, and runs member injection once on attach. The injection casts the component to
 * PasswordFragmentInjector and this fragment to NewRegisterPasswordFragment, so a
 * subclass instance of any other type throws ClassCastException when it attaches.
 */
public abstract class HiltBaseFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType>
        implements GeneratedComponentManager {

    /**
     * Created on the first initializeComponentContext call and never replaced afterwards, even if
     * the base context changes.
     */
    private ContextWrapper wrappedContext;
    /**
     * Set once, together with wrappedContext. getContext reads it after detach, when the base
     * context is null again.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so the unlocked first check in componentManager() sees only a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(). The framework's onAttach(Context) can itself call
     * onAttach(Activity), so this flag keeps injection to one run per instance.
     */
    private boolean injected = false;

    /**
     * Callers run this after super.onAttach, so the base context is already set when the wrapper
     * is built.
     */
    private void initializeComponentContext() {
        if (wrappedContext == null) {
            wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: createComponentManager runs at most once per instance, even with
     * concurrent callers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to create a custom
     * component manager when needed.
     */
    protected FragmentComponentManager createComponentManager() {
        // The default manager is bound to this fragment.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Forces lazy creation of the manager on first access.
        return componentManager().generatedComponent();
    }

    /**
     * Before attach, this returns null. After detach, it returns the earlier wrapper only if
     * Hilt's getContext() fix was disabled at attach time.
     */
    @Override
    public Context getContext() {
        // Without a base context, only go on when the flag stored at attach time allows it
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return wrappedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models known to the component come from it and the
        // rest fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so if injection throws, it is not retried on a later
     * attach.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            PasswordFragmentInjector injector = ((PasswordFragmentInjector)this.generatedComponent());
            NewRegisterPasswordFragment fragment = (NewRegisterPasswordFragment)UnsafeCasts.unsafeCast(this);
            injector.injectPasswordFragment(fragment);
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
        // The clone carries the component-aware wrapper, so views inflated through it resolve
        // against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A context wrapped earlier must belong to the same activity
        ContextWrapper wrappedActivity = wrappedContext;
        // A wrapper from an earlier attach means this is a re-attach. It must target the same
        // activity, because initializeComponentContext would keep the old wrapper.
        Preconditions.checkState(wrappedActivity == null
                 || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt "
                        + "Fragments should not be retained.");
        // Runs after the check so a stale wrapper is rejected before being reused.
        initializeComponentContext();
        inject();
    }
}
