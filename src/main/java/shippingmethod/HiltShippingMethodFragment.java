/*
 * Adds Hilt injection to a generic BaseFragment whose instances are injected as
 * VelbeVioV2ShippingMethodFragment through ShippingMethodInjector. onAttach builds a context
 * wrapper once from the host context and then injects once, using the generated component of a
 * FragmentComponentManager created lazily under a lock. The overridden getContext, layout inflater
 * and ViewModel factory then route lookups through that component. Attaching the same instance to
 * a second activity throws.
 */
package shippingmethod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.velbevio.shippingmethod.VelbeVioV2ShippingMethodFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for the shipping-method screen.
 */
public abstract class HiltShippingMethodFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
	/**
	 * Volatile so that the unlocked null check in componentManager sees only a fully constructed
	 * manager.
	 */
	private volatile FragmentComponentManager componentManagerInstance;
	/**
	 * A dedicated private monitor for creating the manager, separate from the fragment itself.
	 */
	private final Object componentLock = new Object();
	private ContextWrapper contextWrapper;
	private boolean disableGetContextFix;
	private boolean injected = false;

	/**
	 * Runs once: later calls keep the first wrapper and the first disableGetContextFix value.
	 */
	private void initializeComponentContext() {
		if(contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read together with the wrapper, so the flag reflects the first host context and is
			// never read again.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final FragmentComponentManager componentManager() {
		if(componentManagerInstance == null) {
			synchronized (componentLock) {
				if(componentManagerInstance == null)
					componentManagerInstance = createComponentManager();
			}
		}
		return componentManagerInstance;
	}

	protected FragmentComponentManager createComponentManager() {
		// Called only from componentManager while holding the lock, so at most once per instance.
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null before the first attach; if the getContext() fix is disabled, the wrapper is
		// still returned after detach.
		if(super.getContext() == null && !disableGetContextFix)
			return null;
		// A no-op once a wrapper exists, so the same wrapper is returned on every call.
		initializeComponentContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		if(!injected) {
			// Raised before the injector runs, so injection is attempted only once even if it
			// throws.
			injected = true;
			((ShippingMethodInjector) generatedComponent()).injectShippingMethodFragment((VelbeVioV2ShippingMethodFragment) (UnsafeCasts.unsafeCast(this)));
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		// Runs after super.onAttach, so the wrapper is built from a non-null host context.
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views see the wrapper around the inflater's context and can reach this
		// fragment's component.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		final ContextWrapper wrapper = this.contextWrapper;
		// Example: the first attach to activity A passes with a null wrapper. A later attach to
		// activity B finds the A-bound wrapper and throws.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
