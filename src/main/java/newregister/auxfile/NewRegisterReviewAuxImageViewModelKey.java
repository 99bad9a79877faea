package newregister.auxfile;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class NewRegisterReviewAuxImageViewModelKey implements KeyProvider<String> {
    public static String getViewModelKey() {
        return KeyNormalizer.normalize(NewRegisterReviewAuxImageViewModelName.getViewModelName());
    }
}
