/*
 * Called by PendingTopupExplanationHiltFragment.inject() once per fragment instance, on first
 * attach, to inject that fragment.
 */
package fragments.hilt;

import com.dravono.bnext.architecture.views.fragments.contexts.common.PendingTopupExplanationFragment;

public interface PendingTopupExplanationComponent {

	void injectPendingTopupExplanation(PendingTopupExplanationFragment fragment);
}
