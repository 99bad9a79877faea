package zalnelor.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.zalnelor.addbankcontact.ZalneLorAddBankAccountFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that injects the add bank account fragment through the
 * generated component when it is attached.
 */
public abstract class ZalneLorAddBankAccountHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements dagger.hilt.internal.GeneratedComponentManager {

	/**
	 * Created on first attach or getContext() call and never cleared. Every later attach reuses
	 * it, and onAttach(Activity) checks that the activity matches.
	 */
	private ContextWrapper contextWrapper;

	private boolean disableGetContextFix;

	private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;

	private final Object componentLock = new Object();

	private boolean injected = false;

	@Override
	public Context getContext() {
		// Null only when the base fragment has no context and the getContext() fix was not disabled
		// when the wrapper was made. Otherwise the kept wrapper is returned, even after detach.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return contextWrapper;
	}

	private void initializeComponentContext() {
		if (contextWrapper == null) {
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
		// The volatile field makes the unlocked read safe, and the second check under the lock
		// keeps creation to exactly one manager.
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
		// Set before the component call, so an injection that throws is never attempted again on
		// this instance. inject() casts to ZalneLorAddBankAccountFragment, so only that
		// subclass can attach.
		if (!injected) {
			// Inject must be called once.
			injected = true;
			((ZalneLorAddBankAccountComponent) generatedComponent())
				.injectAddBankAccount(
					((ZalneLorAddBankAccountFragment) UnsafeCasts.unsafeCast(this)));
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
		// Inflated views resolve through a wrapper of the inflater's context tied to this
		// fragment.
		return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails when attached to a different activity than the one behind the cached wrapper.
		Preconditions.checkState(
			contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
