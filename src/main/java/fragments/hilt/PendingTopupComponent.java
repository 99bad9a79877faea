/*
 * Lets PendingTopupHiltFragment.inject() pass an attaching PendingTopupFragment in for injection.
 */
package fragments.hilt;

import com.dravono.bnext.architecture.views.fragments.contexts.common.PendingTopupFragment;

public interface PendingTopupComponent {

	void injectPendingTopup(PendingTopupFragment fragment);
}
