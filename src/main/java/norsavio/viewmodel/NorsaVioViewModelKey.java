package norsavio.viewmodel;

import an.c_2;
import an.f_2;

public final class NorsaVioViewModelKey implements c_2<String> {
    public static String viewModelKey() {
        // The key is derived from the class name string returned above.
        return f_2.d(NorsaVioViewModelName.viewModelClassName());
    }
}
