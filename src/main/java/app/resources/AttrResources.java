package app.resources;

public final class AttrResources {
	/**
	 * Compile-time constant, inlined into callers, so changing it requires recompiling them.
	 */
	public static final int styleAttr = 2130772034;
}
