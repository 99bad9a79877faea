package app.resources;

import com.dravono.bnext.R;

/**
 * Compile-time constants, inlined into callers, so changes require recompiling them.
 */
public final class StringResources {
	public static final int stringA = 2132017974;

	public static final int stringB = 2132017978;

	public static final int stringC = 2132019363;

	public static final int stringD = 2132019587;

	/** Caption of the button that hides a shown password. */
	public static final int passwordHiddenLabel = R.string.component_password_setting_hide_password_button_caption;

	/** Caption of the button that shows a hidden password. */
	public static final int passwordVisibleLabel = R.string.component_password_setting_show_password_button_caption;
}
