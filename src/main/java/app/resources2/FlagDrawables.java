/*
 * Named constants holding the drawable resource ids of the default and transparent flag images.
 */
package app.resources2;

import com.dravono.bnext.R;

public final class FlagDrawables {
    public static final int defaultFlag = R.drawable.ic_flag_default;
    public static final int transparentFlag = R.drawable.ic_flag_transparent;
}
