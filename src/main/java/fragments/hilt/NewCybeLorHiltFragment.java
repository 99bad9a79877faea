package fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.common.NewCybeLorFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NewCybeLorFragment only: inject() casts this fragment to that type,
 * so any other subclass fails at attach.
 */
public abstract class NewCybeLorHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements dagger.hilt.internal.GeneratedComponentManager {

	private ContextWrapper contextWrapper;
	private boolean disableGetContextFix;
	private volatile FragmentComponentManager componentManagerCache;
	private final Object componentLock = new Object();
	private boolean injected = false;

	@Override
	public Context getContext() {
		// Returns null only when the base fragment has no context and the getContext() fix was not
		// disabled when the wrapper was built. Otherwise the cached wrapper is returned, even after detach.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return contextWrapper;
	}

	private void initializeComponentContext() {
		if (contextWrapper == null) {
			// Built once and never cleared, so later attaches reuse it. That is why
			// onAttach(Activity) checks that the activity still matches.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
	public final FragmentComponentManager componentManager() {
		// The volatile field lets the unlocked read see a fully built manager, so
		// createComponentManager runs at most once per fragment.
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
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Inject the Fragment through the generated component on attach.
	 */
	protected void inject() {
		// The flag is set before the component call, so an injection that throws is not retried on
		// a later attach.
		if (!injected) {
			// Inject must be called once.
			injected = true;
			((NewCybeLorComponent) generatedComponent())
				.injectNewCybeLor(
					((NewCybeLorFragment) UnsafeCasts.unsafeCast(this)));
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
		// Views inflated here get a context that wraps the inflater's own and is tied to this
		// fragment.
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails when the fragment is attached again to a different activity, because the cached
		// wrapper would still resolve to the old one.
		Preconditions.checkState(
			contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
