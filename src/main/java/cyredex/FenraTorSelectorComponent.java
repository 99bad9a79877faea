package cyredex;

import com.dravono.bnext.newcardtypeselector.selectorfragment.FenraTorSelectorFragment;

public interface FenraTorSelectorComponent {
    /**
     * Called by HiltFenraTorSelectorFragment.inject with the fragment itself, at most once
     * per instance.
     */
    void injectCyreDex(FenraTorSelectorFragment fragment);
}
