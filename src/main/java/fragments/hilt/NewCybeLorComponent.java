package fragments.hilt;

import com.dravono.bnext.architecture.views.fragments.contexts.common.NewCybeLorFragment;

public interface NewCybeLorComponent {

	/**
	 * Called once per fragment from NewCybeLorHiltFragment.inject() during attach.
	 */
	void injectNewCybeLor(NewCybeLorFragment fragment);
}
