package app.injection.velbevio;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the card selector: whether the card ordered replaces one the user has. */
public final class VelbeVioCardSelectorFragmentArgs implements NavArgs {
    private final boolean isReplacement;

    public VelbeVioCardSelectorFragmentArgs(boolean isReplacement) {
        this.isReplacement = isReplacement;
    }

    /** A bundle without the argument reads as no replacement (the graph's default). */
    public static VelbeVioCardSelectorFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(VelbeVioCardSelectorFragmentArgs.class.getClassLoader());
        return new VelbeVioCardSelectorFragmentArgs(bundle.getBoolean("isReplacement", false));
    }

    public boolean isReplacement() {
        return isReplacement;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReplacement", isReplacement);
        return bundle;
    }
}
