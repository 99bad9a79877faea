package roundup.viewmodel;

import an.c_2;
import an.f_2;

public final class RoundUpActivityViewModelKey implements c_2<String> {
    public static String viewModelKey() {
        // The key is derived from the class name string returned above.
        return f_2.d(RoundUpActivityViewModelName.viewModelClassName());
    }
}
