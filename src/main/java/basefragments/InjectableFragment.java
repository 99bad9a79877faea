package basefragments;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose Hilt base injects it once it is attached.
 */
public abstract class InjectableFragment extends Fragment {
    protected abstract void inject();
}
