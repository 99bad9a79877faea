package zalnelor.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.zalnelor.contacts.base.presenter.ZalneLorContactsFragmentViewModel;

import contacts.ContactsBaseFragment;
import com.dravono.bnext.zalnelor.contacts.ZalneLorContactsFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ZalneLorContactsFragment only: inject() casts this fragment to that
 * type. Any other subclass, whatever its T, fails at attach.
 */
public abstract class ZalneLorContactsHiltFragment<T extends ZalneLorContactsFragmentViewModel> extends ContactsBaseFragment<T>
	implements dagger.hilt.internal.GeneratedComponentManager {

	private ContextWrapper contextWrapper;

	private boolean disableGetContextFix;

	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;

	private final Object componentLock = new Object();

	private boolean injected = false;

	@Override
	public Context getContext() {
		// Null only when the base fragment has no context and the getContext() fix was not disabled
		// when the wrapper was built. Otherwise the cached wrapper is returned, even after detach.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return contextWrapper;
	}

	private void initializeComponentContext() {
		if (contextWrapper == null) {
			// Made once and never reset, so later attaches keep this wrapper. That is why
			// onAttach(Activity) compares the activity.
			contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Get the manager for the component.
	 *
	 * @return A generated component manager that is used to manage generated component.
	 */
	public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
		// Double-checked locking: the volatile read avoids taking the lock once the manager
		// exists, and the locked recheck stops a second one being created.
		if (componentManagerCache == null) {
			synchronized (componentLock) {
				if (componentManagerCache == null) {
					componentManagerCache = createComponentManager();
				}
			}
		}
		return componentManagerCache;
	}

	/**
	 * Create the manager for the component.
	 *
	 * @return A generated component manager that is used to manage generated component.
	 */
	protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
	}

	/**
	 * Inject the Fragment through the generated component on attach.
	 */
	protected void inject() {
		// The flag is set before injecting, so a throwing injection is not retried on a later
		// attach.
		if (!injected) {
			// Inject must be called once.
			injected = true;
			((ZalneLorContactsComponent) generatedComponent())
				.injectContacts(((ZalneLorContactsFragment) UnsafeCasts.unsafeCast(this)));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context that wraps the inflater's own and is tied to this fragment.
		return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects a reattach to another activity, since the cached wrapper would still resolve to
		// the first one.
		Preconditions.checkState(
			contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
