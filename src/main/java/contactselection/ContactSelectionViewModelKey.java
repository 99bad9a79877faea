package contactselection;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class ContactSelectionViewModelKey implements KeyProvider<String> {

    public static String getContactSelectionViewModelKey() {
        // The key derives from the name, so renaming that class changes it.
        return KeyNormalizer.normalize(ContactSelectionViewModelName.getViewModelName());
    }
}
