package valdevia;

import an.c_2;
import an.f_2;

public final class ValdeViaViewModelKey implements c_2<String> {

    /**
     * The key comes from the class-name string above, so both change together.
     */
    public static String getViewModelKey() {
        return f_2.d(
                ValdeViaViewModelName.getViewModelName());
    }
}
