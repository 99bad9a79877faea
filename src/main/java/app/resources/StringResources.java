package app.resources;

/**
 * Compile-time constants, inlined into callers, so changes require recompiling them.
 */
public final class StringResources {
	public static final int stringA = 2132017974;

	public static final int stringB = 2132017978;

	public static final int stringC = 2132019363;

	public static final int stringD = 2132019587;
}
