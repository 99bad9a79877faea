package externaltransfer.account;

import an.c_2;
import an.f_2;

public final class ExternalTransferAccountViewModelKey implements c_2<String> {
    /**
     * The key is derived from the class name string returned above.
     */
    public static String viewModelKey() {
        return f_2.d(ExternalTransferAccountViewModelName.viewModelClassName());
    }
}
