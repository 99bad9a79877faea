/*
 * Holds four literal int constants whose values rise by one from smallIdA to smallIdD.
 */
package app.resources;

public final class SmallIdResources {
	public static final int smallIdA = 2131296256;

	public static final int smallIdB = 2131296257;

	public static final int smallIdC = 2131296258;

	public static final int smallIdD = 2131296259;
}
