package app.externaltransfer;

import provision.KeyProvider;
import provision.KeyNormalizer;

public final class ExternalTransferDashboardViewModelKey implements KeyProvider<String> {
    /**
     * Derived from the name class, so changing that name changes this key.
     */
    public static String getViewModelKey(){
        return KeyNormalizer.normalize(ExternalTransferDashboardViewModelName.getViewModelName());
    }
}
