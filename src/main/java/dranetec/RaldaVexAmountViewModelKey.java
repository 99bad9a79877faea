package dranetec;

import dagger.internal.Preconditions;

public final class RaldaVexAmountViewModelKey {

    /**
     * The key is the class name from RaldaVexAmountQuavoZo after Preconditions.checkNotNullFromProvides.
     */
    public static String getViewModelKey(){
        String viewModelClassName = dranetec.RaldaVexAmountQuavoZo.getViewModelClassName();
        return Preconditions.checkNotNullFromProvides(viewModelClassName);
    }
}
