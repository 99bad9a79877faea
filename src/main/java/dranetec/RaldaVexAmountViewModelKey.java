package dranetec;

import hiltkeys.KeyProvider;
import hiltkeys.KeyNormalizer;

public final class RaldaVexAmountViewModelKey implements KeyProvider<String> {

    /**
     * The key is the class name from RaldaVexAmountQuavoZo after KeyNormalizer.normalize.
     */
    public static String getViewModelKey(){
        String viewModelClassName = dranetec.RaldaVexAmountQuavoZo.getViewModelClassName();
        return KeyNormalizer.normalize(viewModelClassName);
    }
}
