package app.newregister.peldato;

import provision.KeyNormalizer;
import provision.KeyProvider;

public final class NewRegisterPeldaToViewModelKey implements KeyProvider<String> {
    /**
     * Derived from the name class, so changing that name changes this key.
     */
    public static String getViewModelKey(){
        return KeyNormalizer.normalize(NewRegisterPeldaToViewModelName.getViewModelName());
    }
}
