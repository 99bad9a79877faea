/*
 * Holds one int constant whose value is the shake anim resource id.
 */
package app.resources;

import com.dravono.bnext.R;

public final class AttrResources {
	public static final int styleAttr = R.anim.shake;
}
