package fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.architecture.views.fragments.contexts.common.PendingTopupFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PendingTopupFragment only: inject() casts this fragment to that type, so any
 * other subclass fails at attach.
 */
public abstract class PendingTopupHiltFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements dagger.hilt.internal.GeneratedComponentManager {
	private ContextWrapper contextWrapper;
	private boolean disableGetContextFix;
	private volatile FragmentComponentManager componentManagerCache;
	private final Object componentLock = new Object();
	private boolean injected = false;

	@Override
	public Context getContext() {
		// Null only when the base fragment has no context and the getContext() fix was not disabled
		// when the wrapper was made. Otherwise the cached wrapper is returned, even after detach.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return contextWrapper;
	}

	private void initializeComponentContext() {
		// Built once and never cleared, so later attaches reuse it. onAttach(Activity) checks that
		// the activity has not changed.
		if (contextWrapper == null) {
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
		// The volatile field lets the unlocked read see a finished manager, so
		// createComponentManager runs at most once.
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
		// Marked done before calling the component, so an exception here is not followed by a
		// second attempt.
		if (!injected) {
			// Inject must be called once.
			injected = true;
			((PendingTopupComponent) generatedComponent())
				.injectPendingTopup(
					((PendingTopupFragment) UnsafeCasts.unsafeCast(this)));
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
		// Inflated views get this fragment's wrapper around the inflater's own context.
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails if the fragment is reattached to a different activity while the old wrapper is
		// kept.
		Preconditions.checkState(
			contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
