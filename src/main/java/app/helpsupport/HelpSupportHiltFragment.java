/*
 * Hilt base fragment for HelpSupportFragment. The first onAttach, from either overload, creates a
 * context wrapper and records the getContext() fix flag. It then obtains the generated component
 * through a lazily built FragmentComponentManager and hands this fragment to
 * HelpSupportFragmentInjector. After that, getContext() returns the retained wrapper, inflaters
 * are cloned into a fragment-bound wrapper, and view models use Hilt's fragment factory.
 */
package app.helpsupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HelpSupportHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
    /**
     * Stays null until initialized. It is also what onAttach(Activity) compares a new activity
     * against.
     */
    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper is built, so a detached fragment reports a null context before first
     * attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile pairs with the double-checked lock so a published manager is seen fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Flipped before the injector is called, so a second attach never injects again, even if the
     * first injection threw.
     */
    private boolean injected = false;

    /**
     * Only the first call creates the wrapper; the getContext() fix flag is captured at that same
     * moment.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }

        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; componentManager() invokes it only while the stored manager is still
        // null.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Yields null only when detached with the getContext() fix not disabled; otherwise returns the
        // retained wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass's default factory, which is
        // passed in as its argument.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment's dependencies once. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The first call here may create the component manager. The cast requires the
            // component to implement HelpSupportFragmentInjector.
            HelpSupportFragmentInjector injector = (HelpSupportFragmentInjector) generatedComponent();
            // Succeeds only when this object is a HelpSupportFragment; any other subclass fails
            // here.
            HelpSupportFragment helpSupportFragment = (HelpSupportFragment) UnsafeCasts.unsafeCast(this);
            injector.injectHelpSupportFragment(helpSupportFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach so the wrapper is built from the attached context. The
        // injected flag makes a repeat from the other overload harmless.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inflater whose context is a wrapper bound to this fragment, so
        // inflated views carry that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the activity now attaching. Otherwise the state check
        // fails, which stops a retained instance from moving to another activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

}
